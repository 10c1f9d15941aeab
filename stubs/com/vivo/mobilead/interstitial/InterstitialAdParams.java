package com.vivo.mobilead.interstitial;

/**
 * Stand-in for vivo's ad SDK: the interstitial's settings, kept as given.
 */
public class InterstitialAdParams {
    final String positionId;

    private InterstitialAdParams(String positionId) {
        this.positionId = positionId;
    }

    public static class Builder {
        private final InterstitialAdParams params;

        public Builder(String positionId) {
            params = new InterstitialAdParams(positionId);
        }

        public InterstitialAdParams build() {
            return params;
        }
    }
}
