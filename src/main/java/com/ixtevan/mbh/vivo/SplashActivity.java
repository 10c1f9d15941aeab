/*
 * Launch screen that loads a splash ad and then opens MainActivity. doInit first builds the ad
 * params and then loads the ad with the listener. Dismissal goes through next, while a load
 * failure closes the ad and jumps at once. The canJump flag is cleared in onPause and set in
 * onResume, which keeps the jump from happening while the screen is in the background.
 */
package com.ixtevan.mbh.vivo;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.vivo.mobilead.util.VOpenLog;

/**
 * 启动欢迎页
 *
 */
public class SplashActivity extends BaseActivity {
    private static final String TAG = "SplashActivity";
    public boolean canJump = false;
    protected SplashAdParams.Builder builder;
    protected VivoSplashAd vivoSplashAd;
    /**
     * Incremented in each onStart and read by needStatistics.
     */
    private int mStartedCount = 0;
    private SplashAdListener mSplashAdListener = new SplashAdListener() {
        @Override
        public void onADDismissed() {
            VOpenLog.d(TAG, "onADDismissed");
            next();
        }

        @Override
        public void onNoAD(AdError adError) {
            VOpenLog.d(TAG, "onNoAD:" + adError.getErrorMsg());
            if (vivoSplashAd != null) {
                vivoSplashAd.close();
            }
            // 因为开屏广告加载失败，无法及时跳转至其他页面，故主动触发跳转；
            toNextActivity();
        }

        @Override
        public void onADPresent() {
            VOpenLog.d(TAG, "onADPresent");
        }

        @Override
        public void onADClicked() {
            VOpenLog.d(TAG, "onADClicked");
        }
    };

    @Override
    protected void doInit() {
        // Order matters: loadAd builds from the builder that fetchSplashAd creates, so calling it
        // first would hit a null builder.
        fetchSplashAd(this);
        loadAd(this, mSplashAdListener);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mStartedCount++;
    }

    protected void fetchSplashAd(Activity activity) {
        builder = new SplashAdParams.Builder(Config.SPLASH_ID);
        builder.setFetchTimeout(Config.SPLASH_AD_TIME);

        builder.setAppTitle(Config.APP_TITLE);
        builder.setAppDesc(Config.APP_DESC);
        String backUrl = "vivobrowser://browser.vivo.com?i=12";
        String btnName = "test";
        builder.setBackUrlInfo(new BackUrlInfo(backUrl, btnName));

        builder.setSplashOrientation(1);
    }

    protected void loadAd(Activity activity, SplashAdListener splashAdListener) {
        vivoSplashAd = new VivoSplashAd(activity, splashAdListener, builder.build());
        vivoSplashAd.loadAd();
    }

    private void next() {
        // canJump true means the screen is resumed, so go now; otherwise set it so the next
        // onResume makes the jump.
        if (canJump) {
            toNextActivity();
        } else {
            canJump = true;
        }
    }

    private void toNextActivity(){
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (canJump) {
            next();
        }
        canJump = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home key events are consumed here rather than passed on.
        if(keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME){
            return true;
        } else{
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean needStatistics(boolean isOnStartCall) {
        // Example: after one onStart the count is 1, so the result is false for an onStart call
        // and true otherwise; after a second start both are false.
        return isOnStartCall ?  mStartedCount < 1 : mStartedCount < 2;
    }
}
