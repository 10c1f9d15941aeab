/*
 * Drives the app through Robolectric and checks what a player would see: toasts, dialogs, started
 * activities and the lines the SDK imitations log under their tags. main() walks from the launcher
 * intent through the splash to a MainActivity. logged reads the log of one tag, and callbackOf
 * makes fresh copies of MainActivity's anonymous callbacks so SDK answers can be fed in directly.
 * Most tests call idle between steps, because answers posted to the main looper arrive only then.
 */
package com.ixtevan.mbh.vivo;

import static android.Manifest.permission.READ_PHONE_STATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.ixtevan.mbh.vivo.bean.OrderBean;
import com.ixtevan.mbh.vivo.bean.RoleInfoBean;
import com.unity3d.player.UnityPlayer;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.unionsdk.open.FillRealNameCallback;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoPayCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The jobs of shared/JOBS.md, through the app as it joins itself, read as a player sees them.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * assertEquals on PayDemoApplication shows this is the manifest's application class, created
     * before each test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private static void idle() {
        // Runs everything posted to the main looper; for example, "登录成功" appears only after this.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** MainActivity started from the intent the launcher's splash started; SDK answers are still posted. */
    private MainActivity main(boolean phoneStateGranted) {
        if (phoneStateGranted) {
            // main(false) leaves the permission ungranted, so MainActivity asks for it.
            shadowOf(app).grantPermissions(READ_PHONE_STATE);
        }
        Robolectric.buildActivity(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        // Lets the splash jump, so its started intent for MainActivity is in the queue that the
        // next line reads.
        idle();
        // Built without a following idle, so right after main() the player counts as not logged
        // in, as the first payAfterLogin call relies on.
        return Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).create().start().resume().get();
    }

    private static List<String> logged(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // Messages come in the order they were logged during this test.
            messages.add(item.msg);
        }
        return messages;
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A new instance of MainActivity's anonymous callback of that type, bound to main. */
    private static <T> T callbackOf(MainActivity main, Class<T> type) throws Exception {
        // Tries MainActivity$1, $2 and so on, and takes the first one assignable to type; if none
        // matches, Class.forName throws ClassNotFoundException and the test fails.
        for (int i = 1; ; i++) {
            Class<?> anonymous = Class.forName(MainActivity.class.getName() + "$" + i);
            if (type.isAssignableFrom(anonymous)) {
                // Assumes the first declared constructor takes only the enclosing MainActivity.
                Constructor<?> constructor = anonymous.getDeclaredConstructors()[0];
                constructor.setAccessible(true);
                return type.cast(constructor.newInstance(main));
            }
        }
    }

    @Test
    public void launchInitsSdkAndSplashOpensMainActivity() {
        assertTrue(app instanceof PayDemoApplication);
        // The SDK is set up with debug off and the handler registered at application start, before
        // any activity exists.
        assertEquals(Arrays.asList("initSdk appId=" + Config.APP_ID + " debug=false", "registerMissOrderEventHandler"), logged("VivoUnionSDK"));
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        assertEquals("loadAd position " + Config.SPLASH_ID + ", timeout " + Config.SPLASH_AD_TIME + ", " + Config.APP_TITLE + ", " + Config.APP_DESC
                + ", back test -> vivobrowser://browser.vivo.com?i=12, orientation 1", logged("VivoSplashAd").get(0));
        idle();
        // The splash starts MainActivity only after idle, then finishes itself.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashSwallowsKeysCountsFirstStartAndJumpsOnlyWhenResumed() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).create();
        SplashActivity splash = controller.get();
        // Both back and home are swallowed on the splash.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
        // needStatistics(true) is true only before the first onStart, while needStatistics(false)
        // is true after it too.
        assertTrue(splash.needStatistics(true));
        controller.start();
        assertFalse(splash.needStatistics(true));
        assertTrue(splash.needStatistics(false));
        controller.resume().pause();
        idle();
        // A jump posted while resumed does not happen after pause; the next resume starts
        // MainActivity at once, without idle.
        assertNull(shadowOf(app).getNextStartedActivity());
        controller.resume();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainActivityAsksPhoneStateLogsInPreloadsVideoAndClosesOnDenial() {
        MainActivity main = main(false);
        // Without the permission, the request is the first thing MainActivity does.
        assertEquals(READ_PHONE_STATE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED) != 0);
        // The reward video is loaded at creation, before any login answer.
        assertEquals(Collections.singletonList("loadAd position 114d0291c0b1454fb4845c44a0833324"), logged("VivoVideoAd"));
        idle();
        assertEquals("登录成功", toast());
        // A denied phone-state permission closes the game.
        main.onRequestPermissionsResult(0, new String[]{READ_PHONE_STATE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(main.isFinishing());
    }

    @Test
    public void loginKeepsUidQueriesMissingOrdersAndRefusesASecondLogin() {
        MainActivity main = main(true);
        idle();
        assertEquals("登录成功", toast());
        // After the login answer, missing orders are queried with the uid that login returned.
        assertTrue(logged("VivoUnionSDK").contains("queryMissOrderResult uid=local-uid"));
        main.loginVivoAccount();
        assertEquals("已登录成功，禁止重复登录", toast());
        // A second login is refused before it reaches the SDK, so "login" is logged once.
        assertEquals(1, Collections.frequency(logged("VivoUnionSDK"), "login"));
    }

    @Test
    public void payAfterLoginPaysASignedOrderAndToastsEachResult() throws Exception {
        MainActivity main = main(true);
        // Before idle no login answer has arrived, so the pay is refused with a toast.
        main.payAfterLogin();
        assertEquals("支付失败，请先登录", toast());
        idle();
        main.payAfterLogin();
        main.payAfterLogin(1);
        idle();
        List<String> asked = logged("VivoUnionSDK");
        // The two pay requests sit fourth and third from the end, because two more lines follow
        // them after idle; the uid from login is signed into the parameters.
        assertTrue(asked.get(asked.size() - 4).matches("payV2 appId=YOUR_APP_ID \\{.*uid=local-uid.*\\} signature=[0-9a-f]{32}"));
        assertTrue(asked.get(asked.size() - 3).startsWith("payNowV2 payType=1 "));
        // The answers posted for these requests are failures.
        assertEquals("支付失败", toast());

        VivoPayCallback callback = callbackOf(main, VivoPayCallback.class);
        callback.onVivoPayResult(0, new OrderResultInfo("T1"));
        assertEquals("支付成功", toast());
        // Success reports its order number, adding exactly one line at the old end of the log.
        assertEquals("reportOrderComplete [T1]", logged("VivoUnionSDK").get(asked.size()));
        callback.onVivoPayResult(-1, new OrderResultInfo("T2"));
        assertEquals("取消支付", toast());
        callback.onVivoPayResult(-100, new OrderResultInfo("T3"));
        assertEquals("未知状态，请查询订单", toast());
        // Cancel (-1) and an unknown code (-100) only toast, and the log grows by nothing more.
        assertEquals(asked.size() + 1, logged("VivoUnionSDK").size());
    }

    @Test
    public void payWithoutLoginPaysBeforeTheLoginAnswer() {
        MainActivity main = main(true);
        // Both pay requests go out at once, without waiting for the login answer.
        main.payWithoutLogin();
        main.payWithoutLogin(2);
        List<String> asked = logged("VivoUnionSDK");
        assertTrue(asked.get(asked.size() - 2).startsWith("payV2 "));
        assertTrue(asked.get(asked.size() - 1).startsWith("payNowV2 payType=2 "));
        idle();
        assertEquals("支付失败", toast());
        assertFalse(ShadowToast.showedToast("支付失败，请先登录"));
    }

    @Test
    public void missingOrdersAreReportedCompleteInOneBatch() {
        MainActivity main = main(true);
        idle();
        main.queryMissOrder();
        idle();
        // queryMissOrder passes a null uid.
        assertTrue(logged("VivoUnionSDK").contains("queryMissOrderResult uid=null"));
        // The handler is called twice, once per query, both times with an empty list.
        assertEquals(Collections.nCopies(2, "registerOrderResultEventHandler: orderResultInfos = []"), logged("PayDemoApplication"));
        PayDemoApplication application = (PayDemoApplication) app;
        // Null and empty lists report nothing; the two orders go out in a single batch call.
        application.checkOrder(null);
        application.checkOrder(Collections.<OrderResultInfo>emptyList());
        application.checkOrder(Arrays.asList(new OrderResultInfo("A"), new OrderResultInfo("B")));
        List<String> asked = logged("VivoUnionSDK");
        assertEquals("reportOrderComplete [A, B]", asked.get(asked.size() - 1));
        assertEquals(1, asked.stream().filter(m -> m.startsWith("reportOrderComplete")).count());
    }

    @Test
    public void rewardVideoRewardsTheLatestTargetOnlyAfterCompletion() throws Exception {
        MainActivity main = main(true);
        main.ShowRewardVideo("Early", "OnReward", "1");
        // Before idle no video has loaded, so there is nothing to play.
        assertEquals("本地没有广告", toast());
        idle();
        main.ShowRewardVideo("Early", "OnReward", "1");
        main.ShowRewardVideo("Player", "OnReward", "10");
        assertEquals("本地没有广告", toast());
        idle();
        // Only the last target set before idle is rewarded, and it is rewarded once.
        assertEquals(Collections.singletonList("UnitySendMessage Player.OnReward(10)"), logged("UnityPlayer"));
        int loads = logged("VivoVideoAd").size();
        // A close at position 3, before completion, gives no reward but loads the next video.
        callbackOf(main, VideoAdListener.class).onVideoClose(3);
        assertEquals(1, logged("UnityPlayer").size());
        assertEquals(loads + 1, logged("VivoVideoAd").size());
    }

    @Test
    public void bannerIsAddedAtTheBottomOverTheUnityView() {
        MainActivity main = main(true);
        main.ShowBanner();
        ViewGroup content = main.findViewById(android.R.id.content);
        assertEquals(2, content.getChildCount());
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        // The banner is added after the UnityPlayer, so it lies over the game at the bottom
        // centre.
        assertEquals(Gravity.BOTTOM | Gravity.CENTER, ((FrameLayout.LayoutParams) content.getChildAt(1).getLayoutParams()).gravity);
    }

    @Test
    public void interstitialActivityShowsTheAdAndFinishesWhenItCloses() {
        MainActivity main = main(true);
        main.ShowInterstitialVideo();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(InterstitialActivity.class.getName(), intent.getComponent().getClassName());
        InterstitialActivity interstitial = Robolectric.buildActivity(InterstitialActivity.class, intent).setup().get();
        idle();
        // The imitation interstitial becomes ready, shows and closes after one idle, and the
        // activity finishes on the close.
        assertEquals(Arrays.asList("onAdReady", "onAdShow", "onAdClosed"), logged("InterstitialActivity"));
        assertTrue(interstitial.isFinishing());
    }

    @Test
    public void exitDialogConfirmFinishesAndCancelKeepsTheGame() {
        MainActivity main = main(true);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出游戏", shadowOf(dialog).getTitle());
        // The negative button only dismisses the dialog; ExitGame opens the same dialog, whose
        // positive button ends the game.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(main.isFinishing());
        main.ExitGame();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void privacyAndFeedbackDialogsCloseOnlyByTheirButton() {
        MainActivity main = main(true);
        main.privacy();
        AlertDialog privacy = ShadowAlertDialog.getLatestAlertDialog();
        main.feedback();
        AlertDialog feedback = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("隐私政策", shadowOf(privacy).getTitle());
        assertEquals("意见反馈", shadowOf(feedback).getTitle());
        for (AlertDialog dialog : Arrays.asList(privacy, feedback)) {
            // Neither dialog can be cancelled by back or an outside tap; only the "确定" button
            // dismisses it.
            assertFalse(shadowOf(dialog).isCancelable());
            assertEquals("确定", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void realNameStatusShowsItsToast() throws Exception {
        MainActivity main = main(true);
        idle();
        main.fillRealName();
        idle();
        // The imitation SDK answers the real-name request as on a phone that is not vivo's.
        assertEquals("非vivo手机不支持", toast());
        FillRealNameCallback callback = callbackOf(main, FillRealNameCallback.class);
        String[] toasts = {"用户已实名制", "实名制成功", "实名制失败", "实名状态未知", "apk版本不支持，请去应用商店更新vivo服务安全插件"};
        // Statuses 0 to 4 each map to the toast at that index.
        for (int status = 0; status < toasts.length; status++) {
            callback.onRealNameStatus(status);
            assertEquals(toasts[status], toast());
        }
        int shown = ShadowToast.shownToastCount();
        callback.onRealNameStatus(6);
        // Status 6 shows no toast at all.
        assertEquals(shown, ShadowToast.shownToastCount());
    }

    @Test
    public void signatureIsTheMd5OfSortedNonEmptyParametersAndTheKeyDigest() {
        // Worked out apart from VivoSign: md5 of "appId=YOUR_APP_ID&balance=10&...&vip=2&" + md5("YOUR_APP_KEY"), party left out.
        RoleInfoBean role = new RoleInfoBean("10", "2", "30", "", "r1", "hero", "s1");
        String signature = VivoSign.createPayInfo("u1", new OrderBean("1001", "ext", "http://notify", "1", "gem", "100 gems", role)).getVivoSignature();
        assertEquals("71f8ef96099d2e643734f367c5fe5d80", signature);
        // Changing only the amount from "1" to "2" changes the signature.
        assertNotEquals(signature, VivoSign.createPayInfo("u1", new OrderBean("1001", "ext", "http://notify", "2", "gem", "100 gems", role)).getVivoSignature());
    }
}
