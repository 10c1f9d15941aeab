/*
 * Launches the app under Robolectric from its launcher intent, follows the splash to the activity
 * it opens, and grants the phone-state permission if that activity asked for it. It then invokes
 * the MainActivity methods named in the calls property on that instance. After each step, report
 * prints the new toasts, a newly shown dialog, the activities started and whether the activity is
 * finishing. toastsSeen and dialogSeen carry over between reports, so each toast and dialog prints
 * once.
 */
package com.ixtevan.mbh.vivo;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.Button;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The start, not a test: launches the app under Robolectric as a phone would, then does the Unity
 * engine's part, calling MainActivity's public methods by name with the words of -Dcalls, e.g.
 * mvn -q test -Pstart -Dcalls="loginVivoAccount;payAfterLogin 1;ShowRewardVideo Player OnReward 10"
 * After the launch and each call it prints what a player would see; log lines print as they come
 * (-Drobolectric.logging=stdout in the start profile).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    private Application app;
    /**
     * Count of toasts already printed; report resumes from this index.
     */
    private int toastsSeen;
    /**
     * The last dialog printed, so a dialog still showing is not printed again.
     */
    private AlertDialog dialogSeen;

    @Test
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        System.out.println("== application " + app.getClass().getName());
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = open(launcher);
        // The first activity the splash started is taken as the main one; if it started none,
        // get(0) throws IndexOutOfBoundsException.
        Activity main = open(report("launch", splash).get(0));
        // Null when nothing was requested, for instance when the permission was already held.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        if (request != null) {
            // The player allows the permission at the prompt.
            shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
            System.out.println("player allows " + String.join(", ", request.requestedPermissions));
            main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[]{PackageManager.PERMISSION_GRANTED});
        }
        report("start of " + main.getClass().getSimpleName(), main);
        // With no calls property the split gives one empty string, which the check below skips, as
        // it does for blank entries such as a trailing ';'.
        for (String call : System.getProperty("calls", "").split(";")) {
            String[] words = call.trim().split("\\s+");
            if (words[0].isEmpty()) {
                continue;
            }
            // Only the name and the number of words choose the method, so "payAfterLogin 1" finds
            // payAfterLogin(int) and not payAfterLogin().
            Method method = find(words[0], words.length - 1);
            Object[] args = new Object[words.length - 1];
            for (int i = 0; i < args.length; i++) {
                // An int parameter is parsed, and a non-numeric word throws NumberFormatException;
                // any other parameter gets the word as a String, so only int and String parameters
                // can be filled.
                args[i] = method.getParameterTypes()[i] == int.class ? Integer.valueOf(words[i + 1]) : words[i + 1];
            }
            System.out.println("== call " + call.trim());
            method.invoke(main, args);
            // Runs work posted to the main looper, such as SDK answers, so their toasts show up in
            // the report below.
            idle();
            for (Intent started : report(call.trim(), main)) {
                // Each started activity is opened and reported, but the list its own report
                // returns is dropped, so activities that it starts are printed and not opened.
                report("open " + started.getComponent().getShortClassName(), open(started));
            }
        }
    }

    private Method find(String name, int argumentCount) {
        for (Method method : MainActivity.class.getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == argumentCount) {
                // The first match in getMethods order wins if two overloads share name and count.
                return method;
            }
        }
        throw new IllegalArgumentException("MainActivity has no public " + name + " taking " + argumentCount + " arguments");
    }

    private Activity open(Intent intent) throws ClassNotFoundException {
        // The intent must name an explicit component of an Activity class, or this throws.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, post-create, resume and makes the activity visible.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Prints the new toasts, a newly opened dialog, the activities started and whether the activity is finishing. */
    private List<Intent> report(String step, Activity activity) {
        System.out.println("== after " + step);
        List<Toast> toasts = shadowOf(app).getShownToasts();
        // The loop advances the field itself, so the next report starts after the last toast
        // printed.
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            // The toast's text is read from the shadow's field named "text" by reflection.
            System.out.println("toast: " + ReflectionHelpers.getField(shadowOf(toasts.get(toastsSeen)), "text"));
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The latest dialog may be one already printed or one already dismissed; both are skipped.
        if (dialog != null && dialog != dialogSeen && dialog.isShowing()) {
            dialogSeen = dialog;
            System.out.println("dialog: " + shadowOf(dialog).getTitle() + "\n" + shadowOf(dialog).getMessage());
            for (int which : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
                Button button = dialog.getButton(which);
                // A button the dialog never set can be null or have empty text; neither is
                // printed.
                if (button != null && button.getText().length() > 0) {
                    System.out.println("button: " + button.getText());
                }
            }
        }
        List<Intent> started = new ArrayList<>();
        // Each getNextStartedActivity call removes one intent from the queue, so every start is
        // printed once, and the loop ends with the queue empty.
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            // The permission prompt is started by action, with no component of the app's.
            System.out.println("started: " + (intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName()));
            if (intent.getComponent() != null) {
                started.add(intent);
            }
        }
        System.out.println(activity.getClass().getSimpleName() + " finishing: " + activity.isFinishing());
        return started;
    }
}
