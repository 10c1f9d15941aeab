/*
 * Static pass-throughs to VivoUnionSDK. They add only Config.APP_ID at init and wrap one order
 * number into a one-element list for the batch report. queryMissOrderResult gives no answer of its
 * own; its results reach whatever handler was registered beforehand.
 */
package com.ixtevan.mbh.vivo.util;

import android.app.Activity;
import android.content.Context;

import com.ixtevan.mbh.vivo.Config;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.Collections;
import java.util.List;

/**
 * 联运SDK的统一入口
 */
public class VivoUnionHelper {

    public static void initSdk(Context context, boolean debug) {
        VivoUnionSDK.initSdk(context, Config.APP_ID, debug);
    }

    public static void registerMissOrderEventHandler(Context context, MissOrderEventHandler handler) {
        VivoUnionSDK.registerMissOrderEventHandler(context, handler);
    }

    public static void login(Activity activity) {
        VivoUnionSDK.login(activity);
    }

    public static void payV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        VivoUnionSDK.payV2(activity, payInfo, callback);
    }

    public static void payNowV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback, int payType) {
        VivoUnionSDK.payNowV2(activity, payInfo, callback, payType);
    }

    /**
     * 查询支付成功但未发货的订单，结果交给注册的MissOrderEventHandler
     */
    public static void queryMissOrderResult(String uid) {
        VivoUnionSDK.queryMissOrderResult(uid);
    }

    /**
     * 报告一批订单已发货
     */
    public static void reportOrderComplete(List<String> transNos) {
        VivoUnionSDK.reportOrderComplete(transNos);
    }

    /**
     * 道具发送成功（isSucc）时报告订单已发货
     */
    public static void reportOrderComplete(String transNo, boolean isSucc) {
        // With isSucc false nothing is reported and nothing is thrown.
        if (isSucc) {
            reportOrderComplete(transNo);
        }
    }

    public static void reportOrderComplete(String transNo) {
        // Collections.singletonList gives a fixed one-element list, so a single number goes
        // through the same batch call that AppTest sees logged as "reportOrderComplete [T1]".
        reportOrderComplete(Collections.singletonList(transNo));
    }
}
