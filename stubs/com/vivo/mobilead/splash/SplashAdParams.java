/*
 * Builder setters store values unchecked, and build returns the same object each time, so later
 * setter calls still change it.
 */
package com.vivo.mobilead.splash;

import com.vivo.mobilead.model.BackUrlInfo;

/**
 * Stand-in for vivo's ad SDK: the splash ad's settings, kept as given.
 */
public class SplashAdParams {
    final String positionId;
    int fetchTimeout;
    String appTitle;
    String appDesc;
    BackUrlInfo backUrlInfo;
    int splashOrientation;

    private SplashAdParams(String positionId) {
        this.positionId = positionId;
    }

    @Override
    public String toString() {
        return "position " + positionId + ", timeout " + fetchTimeout + ", " + appTitle + ", " + appDesc
                + ", back " + backUrlInfo + ", orientation " + splashOrientation;
    }

    public static class Builder {
        private final SplashAdParams params;

        public Builder(String positionId) {
            params = new SplashAdParams(positionId);
        }

        public Builder setFetchTimeout(int fetchTimeout) {
            params.fetchTimeout = fetchTimeout;
            return this;
        }

        public Builder setAppTitle(String appTitle) {
            params.appTitle = appTitle;
            return this;
        }

        public Builder setAppDesc(String appDesc) {
            params.appDesc = appDesc;
            return this;
        }

        public Builder setBackUrlInfo(BackUrlInfo backUrlInfo) {
            params.backUrlInfo = backUrlInfo;
            return this;
        }

        public Builder setSplashOrientation(int splashOrientation) {
            params.splashOrientation = splashOrientation;
            return this;
        }

        public SplashAdParams build() {
            return params;
        }
    }
}
