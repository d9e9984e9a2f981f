// Stand-in for the GDT ad SDK: the error handed to onNoAD and the like.
package com.qq.e.comm.util;

public class AdError {
    /** What the stand-in answers to every load. */
    public static final int NO_FILL = 5004;

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public static AdError noFill() {
        return new AdError(NO_FILL, "no ad to show (stand-in SDK)");
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
