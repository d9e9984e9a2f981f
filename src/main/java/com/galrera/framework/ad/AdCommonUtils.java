/*
 * Static entry points that each construct a RequestAdUtils, whose constructor starts the load or
 * show at once, so the returned object serves only as a handle. Each overload chooses a different
 * constructor. Single-ad requests draw into a FrameLayout, list requests fill a List of
 * AdExpressInfo, and show requests display one already loaded AdExpressInfo. The deprecated path
 * loads csjad native ads into a caller-supplied list. Any reqPermission value is merged into or
 * written onto the ReqAdParamBean before dispatch.
 */
package com.galrera.framework.ad;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.galrera.framework.ad.pangle.CSJNativeAdLoadUtils;

import java.util.List;

/**
 * @Desc: 广告工具类入口类, 封装请求操作
 */
public class AdCommonUtils {
    /**
     * Passes false, but RequestAdUtils keeps the bean's own flag when it is already true, so the
     * bean's true wins.
     */
    public static RequestAdUtils sendAdRequest(ReqAdParamBean params, Context context, Activity activity, FrameLayout container, AdCallBackListener listener){
        return new RequestAdUtils(params, context, activity, container, listener, false);
    }

    /**
     * 生成Request对象，来控制界面
     */
    public static RequestAdUtils sendAdRequest(ReqAdParamBean params, Context context, Activity activity, FrameLayout container, AdCallBackListener listener, boolean reqPermission){
        // The argument only matters when params.isReqPermission() is false, and then it is copied
        // onto params.
        return new RequestAdUtils(params, context, activity, container, listener, reqPermission);
    }

    /**
     * 批量拉取信息流广告
     */
    public static RequestAdUtils sendAdListRequest(ReqAdParamBean params, Context context, Activity activity, List<AdExpressInfo> container, AdCallBackListener listener){
        // Always passes true, and the list constructor writes it onto params unconditionally,
        // replacing whatever params held.
        return new RequestAdUtils(params, context, activity, container, listener, true);
    }


    /**
     * 展示信息流广告
     */
    public static RequestAdUtils sendShowAdReqeust(AdExpressInfo adInfo, Context context, Activity activity, FrameLayout container, AdCallBackListener listener){
        // The platform is read from adInfo, not from a ReqAdParamBean, and nothing happens if
        // adInfo or its ad object is null.
        return new RequestAdUtils(adInfo, context, activity, container, listener);
    }

    @Deprecated
    public static RequestAdUtils sendNativeAdRequest(ReqAdParamBean params, Context context, Activity activity, FrameLayout container, List<TTNativeExpressAd> mTTAds, AdCallBackListener listener) {
        // Forwards with reqPermission true, and only a "csjad" platform makes that constructor
        // load anything.
        return new RequestAdUtils(params, context, activity, container, mTTAds, listener, true);
    }


    /**
     * 拉取穿山甲广告
     */
    @Deprecated
    public static RequestAdUtils sendNativeAdRequest(ReqAdParamBean params, Context context, Activity activity, FrameLayout container, List<TTNativeExpressAd> mTTAds, AdCallBackListener listener, boolean reqPermission) {
        return new RequestAdUtils(params, context, activity, container, mTTAds, listener, reqPermission);
    }

    /**
     * 展示信息流广告
     */
    @Deprecated
    public static void showNativeAdRequest(TTNativeExpressAd ad, FrameLayout container, android.app.Activity activity, AdCallBackListener listener) {
        // Calls the csjad loader's static show directly, without building a RequestAdUtils.
        CSJNativeAdLoadUtils.showAd(ad, container, activity, listener);
    }


}
