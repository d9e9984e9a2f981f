// Stand-in for the TopOn (AnyThink) ad SDK: why a splash ad was dismissed.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
    public int getDismissType() {
        return 0;
    }
}
