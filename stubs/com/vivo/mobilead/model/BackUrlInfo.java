package com.vivo.mobilead.model;

/**
 * Stand-in for vivo's ad SDK: where the splash ad's back button leads, and its label.
 */
public class BackUrlInfo {
    private final String backUrl;
    private final String btnName;

    public BackUrlInfo(String backUrl, String btnName) {
        this.backUrl = backUrl;
        this.btnName = btnName;
    }

    @Override
    public String toString() {
        return btnName + " -> " + backUrl;
    }
}
