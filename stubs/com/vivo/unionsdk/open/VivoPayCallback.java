package com.vivo.unionsdk.open;

/**
 * Stand-in for vivo's union SDK: the result of a payment: 0 paid, -1 cancelled, -100 unknown, any other code not paid.
 */
public interface VivoPayCallback {
    void onVivoPayResult(int code, OrderResultInfo info);
}
