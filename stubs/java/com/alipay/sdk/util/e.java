// Stand-in for the Alipay SDK's network-type enum (obfuscated name "e"): no network, Wi-Fi and
// the mobile generations, looked up from a TelephonyManager network subtype with a(int).
package com.alipay.sdk.util;

import android.telephony.TelephonyManager;

public enum e {
    NONE, WIFI, MOBILE_2G, MOBILE_3G, MOBILE_4G, MOBILE_5G, MOBILE_UNKNOWN;

    /** The mobile generation of a TelephonyManager NETWORK_TYPE_* subtype. */
    public static e a(int subtype) {
        switch (subtype) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return MOBILE_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return MOBILE_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return MOBILE_4G;
            case TelephonyManager.NETWORK_TYPE_NR:
                return MOBILE_5G;
            default:
                return MOBILE_UNKNOWN;
        }
    }
}
