// Stand-in for the Alipay SDK's action-type enum (obfuscated name "a"): a(name) names the type of
// an action string such as "setParams('tid','<tid>','<client key>')"; unknown names give None.
package com.alipay.sdk.protocol;

public enum a {
    None(null),
    SetParams("setParams");

    private final String prefix;

    a(String prefix) {
        this.prefix = prefix;
    }

    public static a a(String name) {
        if (name == null) {
            return None;
        }
        for (a type : values()) {
            if (type.prefix != null && name.startsWith(type.prefix)) {
                return type;
            }
        }
        return None;
    }
}
