// Stand-in for the Alipay SDK's result-status enum (obfuscated name "c"): the states this
// project's callers name, each with its numeric status and a memo text.
package com.alipay.sdk.app;

public enum c {
    CANCELED(6001, "payment cancelled by the user"),
    DOUBLE_REQUEST(5000, "duplicate request"),
    PARAMS_ERROR(4001, "parameter error");

    private final int status;
    private final String memo;

    c(int status, String memo) {
        this.status = status;
        this.memo = memo;
    }

    /** The numeric result status. */
    public int a() {
        return status;
    }

    /** The memo text. */
    public String b() {
        return memo;
    }

    /** The state with the given status; an unknown status counts as cancelled. */
    public static c b(int status) {
        for (c state : values()) {
            if (state.status == status) {
                return state;
            }
        }
        return CANCELED;
    }
}
