/*
 * Adds a referral code to ReqBaseBean for the user calls; it is null until set, and its format is
 * not checked.
 */
package com.galrera.framework.bean.req;

import com.galrera.framework.bean.common.ReqBaseBean;

/**
 * User request (user/get and user calls).
 */
public class ReqUser extends ReqBaseBean {

    private String referralCode;

    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }
}
