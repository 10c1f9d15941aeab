package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for vivo's union SDK: a local account for sign-in, billing that always answers unpaid,
 * the exit dialog, and real-name status 5 (not a vivo phone). Answers arrive posted on the main thread.
 */
public class VivoUnionSDK {
    private static final String TAG = "VivoUnionSDK";
    /** Any code other than 0, -1 and -100 means not paid. */
    private static final int PAY_UNPAID = -2;

    private static String sAppId;
    private static VivoAccountCallback sAccountCallback;
    private static MissOrderEventHandler sMissOrderEventHandler;

    public static void initSdk(Context context, String appId, boolean debug) {
        Log.i(TAG, "initSdk appId=" + appId + " debug=" + debug);
        sAppId = appId;
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        Log.i(TAG, "registerAccountCallback");
        sAccountCallback = callback;
    }

    /**
     * Gives the same name and uid each time, with a fresh random token, and shows no sign-in
     * screen.
     */
    public static void login(Activity activity) {
        Log.i(TAG, "login");
        post(new Runnable() {
            @Override
            public void run() {
                sAccountCallback.onVivoAccountLogin("local player", "local-uid", UUID.randomUUID().toString());
            }
        });
    }

    public static void payV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        Log.i(TAG, "payV2 appId=" + sAppId + " " + payInfo);
        answerUnpaid(callback);
    }

    /**
     * The pay type is only logged, so each pay call gets the same unpaid answer.
     */
    public static void payNowV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback, int payType) {
        Log.i(TAG, "payNowV2 payType=" + payType + " appId=" + sAppId + " " + payInfo);
        answerUnpaid(callback);
    }

    private static void answerUnpaid(final VivoPayCallback callback) {
        final OrderResultInfo info = new OrderResultInfo(UUID.randomUUID().toString());
        post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "pay result " + PAY_UNPAID + " transNo=" + info.getTransNo());
                callback.onVivoPayResult(PAY_UNPAID, info);
            }
        });
    }

    public static void registerMissOrderEventHandler(Context context, MissOrderEventHandler handler) {
        Log.i(TAG, "registerMissOrderEventHandler");
        sMissOrderEventHandler = handler;
    }

    /**
     * The uid only goes to the log.
     */
    public static void queryMissOrderResult(String uid) {
        Log.i(TAG, "queryMissOrderResult uid=" + uid);
        post(new Runnable() {
            @Override
            public void run() {
                // No payment is ever taken here, so no order is paid and undelivered.
                sMissOrderEventHandler.process(new ArrayList<OrderResultInfo>());
            }
        });
    }

    /**
     * Only logs the numbers and keeps nothing, so later queries are not affected.
     */
    public static void reportOrderComplete(List<String> transNos) {
        Log.i(TAG, "reportOrderComplete " + transNos);
    }

    public static void exit(Activity activity, final VivoExitCallback callback) {
        Log.i(TAG, "exit");
        new AlertDialog.Builder(activity).setTitle("退出游戏")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitConfirm();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitCancel();
                    }
                }).show();
    }

    public static void fillRealNameInfo(Activity activity, final FillRealNameCallback callback) {
        Log.i(TAG, "fillRealNameInfo");
        post(new Runnable() {
            @Override
            public void run() {
                callback.onRealNameStatus(5);
            }
        });
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
