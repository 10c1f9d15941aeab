/*
 * Base activity: onCreate stores this activity as the context, then calls the subclass hook
 * doInit, so setup goes there. It adds helpers to start an activity by class and to show a short
 * toast.
 */
package com.ixtevan.mbh.vivo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

/**
 * 基础Activity
 *
 */
public abstract class BaseActivity extends Activity {
    private Context ctx;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ctx = this;
        doInit();
    }

    /**
     * 初始化
     */
    protected abstract void doInit();

    /**
     * 启动Activity
     */
    protected void startActivity(Class<? extends Activity> classes){
        startActivity(new Intent(ctx,classes));
    }

    /**
     * 显示Toast只显示短暂时间
     */
    protected void showTip(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns true for both arguments unless a subclass overrides it.
     */
    public boolean needStatistics(boolean isOnStartCall) {
        return true;
    }
}
