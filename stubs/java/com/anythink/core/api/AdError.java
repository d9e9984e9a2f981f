// Stand-in for the TopOn (AnyThink) ad SDK: the error handed to the failure callbacks.
package com.anythink.core.api;

public class AdError {
    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /** What the stand-in answers to every load. */
    public static AdError noFill() {
        return new AdError("4001", "no ad to show (stand-in SDK)");
    }

    public String getFullErrorInfo() {
        return "code[ " + code + " ],desc[ " + desc + " ]";
    }
}
