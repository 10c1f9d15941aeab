package com.vivo.unionsdk.open;

import java.util.Map;

/**
 * Stand-in for vivo's union SDK: a pay order, its parameters and their signature.
 */
public class VivoPayInfo {
    private final Map<String, String> params;
    private final String vivoSignature;

    public VivoPayInfo(Map<String, String> params, String vivoSignature) {
        this.params = params;
        this.vivoSignature = vivoSignature;
    }

    public String getVivoSignature() {
        return vivoSignature;
    }

    @Override
    public String toString() {
        return params + " signature=" + vivoSignature;
    }
}
