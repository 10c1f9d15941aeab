/*
 * Application entry that initializes the union SDK and then registers a handler for missed orders.
 * The SDK passes order results to the handler's process method, and checkOrder walks them.
 * Transaction numbers of items already delivered are reported together. Undelivered ones go to
 * sendProp, which reports each one on its own after delivery.
 */
package com.ixtevan.mbh.vivo;

import android.app.Application;
import android.util.Log;

import com.ixtevan.mbh.vivo.util.VivoUnionHelper;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;

import java.util.ArrayList;
import java.util.List;

public class PayDemoApplication extends Application {

    private static final String TAG  = "PayDemoApplication";

    private MissOrderEventHandler mMissOrderEventHandler = new MissOrderEventHandler() {
        @Override
        public void process(List list) {
            Log.i(TAG, "registerOrderResultEventHandler: orderResultInfos = " + list);
            // The raw List is passed on as a list of OrderResultInfo without a check.
            checkOrder(list);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        VivoUnionHelper.initSdk(this, false);
        VivoUnionHelper.registerMissOrderEventHandler(this, mMissOrderEventHandler);
    }

    public void checkOrder(List<OrderResultInfo> orderResultInfos) {
        // Null or empty input returns early, so nothing is reported.
        if (orderResultInfos == null || orderResultInfos.isEmpty()) {
            return;
        }

        List<String> orderList = new ArrayList<>();
        for (int i = 0; i < orderResultInfos.size(); i++) {
            boolean isSucc = true; // 是否发送道具
            if (isSucc) {
                // 发货成功运行下列代码
                orderList.add(orderResultInfos.get(i).getTransNo());
            } else { // 在补单代码中执行发货
                sendProp(orderResultInfos.get(i));
            }
        }

        // One report covers all collected transaction numbers.
        VivoUnionHelper.reportOrderComplete(orderList);
    }

    private void sendProp(OrderResultInfo orderResultInfo) {
        boolean isSucc = true; // 是否发送道具

        // Reports only this transaction, with true as the success flag.
        if (isSucc) {
            // 发货成功，道具发送完毕，报告订单发货成功
            VivoUnionHelper.reportOrderComplete(orderResultInfo.getTransNo(), true);
        }
    }

}
