/*
 * Shows one interstitial ad and then closes. doInit builds the ad from
 * Config.INTERSTITIAL_POSITION_ID and starts loading. The listener shows the ad once it is ready.
 * The activity finishes itself when loading fails or the ad is closed.
 */
package com.ixtevan.mbh.vivo;

import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.util.VOpenLog;

public class InterstitialActivity extends BaseActivity {
    private static final String TAG = "InterstitialActivity";
    private VivoInterstitialAd mVivoInterstitialAd;

    @Override
    protected void doInit() {
        InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(Config.INTERSTITIAL_POSITION_ID);
        mVivoInterstitialAd = new VivoInterstitialAd(this, builder.build(), mIAdListener);
        mVivoInterstitialAd.load();
    }

    /**
     * Assigned as a field initializer, so it already exists when onCreate runs doInit and hands it
     * to the ad.
     */
    private IAdListener mIAdListener = new IAdListener() {
        @Override
        public void onAdShow() {
            VOpenLog.i(TAG, "onAdShow");
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            VOpenLog.i(TAG, "reason: " + vivoAdError);
            // This activity sets no content of its own, so without finishing here a failed load
            // would leave an empty screen open.
            finish();
        }

        @Override
        public void onAdReady() {
            VOpenLog.i(TAG, "onAdReady");
            if (mVivoInterstitialAd != null) {
                mVivoInterstitialAd.showAd();
            }
        }

        @Override
        public void onAdClick() {
            VOpenLog.i(TAG, "onAdClick");
        }

        @Override
        public void onAdClosed() {
            VOpenLog.i(TAG, "onAdClosed");
            finish();
        }
    };
}
