package com.vivo.unionsdk.open;

import java.util.List;

/**
 * Stand-in for vivo's union SDK: the handler of orders paid but not delivered; it gets a plain List of OrderResultInfo.
 */
public interface MissOrderEventHandler {
    void process(List list);
}
