/*
 * Keeps its values for the banner stub to log; nothing checks them.
 */
package com.vivo.mobilead.banner;

/**
 * Stand-in for vivo's ad SDK: the banner's settings, kept as given.
 */
public class BannerAdParams {
    final String positionId;
    int refreshIntervalSeconds;

    private BannerAdParams(String positionId) {
        this.positionId = positionId;
    }

    public static class Builder {
        private final BannerAdParams params;

        public Builder(String positionId) {
            params = new BannerAdParams(positionId);
        }

        public Builder setRefreshIntervalSeconds(int refreshIntervalSeconds) {
            params.refreshIntervalSeconds = refreshIntervalSeconds;
            return this;
        }

        public BannerAdParams build() {
            return params;
        }
    }
}
