/*
 * Adds ad position, ad type and adsense code strings to the common fields. The accessors pass
 * values through unchanged, so each field reads null until set, and the paging defaults come from
 * ReqBaseBean.
 */
package com.galrera.framework.bean.req;

import com.galrera.framework.bean.common.ReqBaseBean;

/**
 * @Description: 广告上传请求类
 */

public class ReqPlatAdBean extends ReqBaseBean {

    private String adPosition;
    private String adType;
    private String adsenseCode;

    public String getAdPosition() {
        return adPosition;
    }

    public String getAdType() {
        return adType;
    }

    public String getAdsenseCode() {
        return adsenseCode;
    }

    public void setAdPosition(String adPosition) {
        this.adPosition = adPosition;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setAdsenseCode(String adsenseCode) {
        this.adsenseCode = adsenseCode;
    }
}
