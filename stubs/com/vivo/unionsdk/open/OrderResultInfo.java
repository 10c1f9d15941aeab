package com.vivo.unionsdk.open;

/**
 * Stand-in for vivo's union SDK: an order as the SDK reports it, by its transaction number.
 */
public class OrderResultInfo {
    private final String transNo;

    public OrderResultInfo(String transNo) {
        this.transNo = transNo;
    }

    public String getTransNo() {
        return transNo;
    }

    @Override
    public String toString() {
        return transNo;
    }
}
