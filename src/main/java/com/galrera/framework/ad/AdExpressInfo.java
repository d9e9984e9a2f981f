/*
 * Pairs a loaded ad object with its platform string, so RequestAdUtils can cast the object to that
 * platform's ad type before showing it.
 */
package com.galrera.framework.ad;

public class AdExpressInfo {

    private Object adInfo;
    private String adPlatform;

    public Object getAdInfo() {
        return adInfo;
    }

    public String getAdPlatform() {
        return adPlatform;
    }

    public void setAdInfo(Object adInfo) {
        this.adInfo = adInfo;
    }

    public void setAdPlatform(String adPlatform) {
        this.adPlatform = adPlatform;
    }
}
