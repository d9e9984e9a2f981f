/*
 * Parses an authorisation result map once, in the constructor. The three top-level entries are
 * copied first. Then result is split on '&', and each 'name=value' part is matched against three
 * names, with optional removal of the surrounding quotes. The getters only return what the
 * constructor stored, and any field not found stays null.
 */
package com.galrera.framework.pay.alipay;

import android.text.TextUtils;

import java.util.Map;

/**
 * The map an Alipay authorisation returns: resultStatus, memo and result; result is a
 * "k=\"v\"&..." text holding result_code, alipay_open_id and auth_code.
 */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;
    private String alipayOpenId;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves every field null instead of throwing.
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
        // With no result text there is nothing to split, so resultCode, authCode and alipayOpenId
        // stay null.
        if (result == null) {
            return;
        }
        for (String part : result.split("&")) {
            // Splits at the first '=' only, so a value that itself contains '=' stays whole; a
            // part with no '=' is skipped.
            int eq = part.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String name = part.substring(0, eq);
            String value = part.substring(eq + 1);
            // Strips one pair of quotes only when asked and the value is at least two characters
            // long and starts and ends with a quote, e.g. auth_code="abc" gives abc, while a lone
            // " is left as is.
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            // Names outside these three are ignored, and a repeated name overwrites the earlier
            // value.
            if ("alipay_open_id".equals(name)) {
                alipayOpenId = value;
            } else if ("auth_code".equals(name)) {
                authCode = value;
            } else if ("result_code".equals(name)) {
                resultCode = value;
            }
        }
    }

    @Override
    public String toString() {
        return "authCode={" + authCode + "}; resultStatus={" + resultStatus + "}; memo={" + memo
                + "}; result={" + result + "}";
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getAlipayOpenId() {
        return alipayOpenId;
    }
}
