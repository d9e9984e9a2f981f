/*
 * Dispatches ad requests to per-platform, per-type loader classes, and does all of its work inside
 * its constructors, so creating an instance is the request. The container constructor stores its
 * arguments in fields and calls one of four load methods. Each method matches adType and calls
 * init on a new loader built from those fields, so the fields must be assigned before dispatch.
 * Other constructors load a batch into a list, load csjad native ads, or show a single loaded ad.
 * Platform and type strings are matched case-insensitively. Null params or unknown strings do
 * nothing and notify no one.
 */
package com.galrera.framework.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.api.KsFeedAd;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.galrera.framework.ad.custom.CustomNewInScreenAdUtils;
import com.galrera.framework.ad.custom.CustomSplashAdUtils;
import com.galrera.framework.ad.gdt.GDTBannerAdUtils;
import com.galrera.framework.ad.gdt.GDTInScreenAdUtils;
import com.galrera.framework.ad.gdt.GDTNativeAdListLoadUtils;
import com.galrera.framework.ad.gdt.GDTNativeAdShowUtils;
import com.galrera.framework.ad.gdt.GDTNativeAdUtils;
import com.galrera.framework.ad.gdt.GDTSplashAdUtils;
import com.galrera.framework.ad.gdt.GDTVideoAdUtils;
import com.galrera.framework.ad.kuaishou.KSBannerAdUtils;
import com.galrera.framework.ad.kuaishou.KSDrawAdUtils;
import com.galrera.framework.ad.kuaishou.KSInScreenAdUtils;
import com.galrera.framework.ad.kuaishou.KSNativeAdListLoadUtils;
import com.galrera.framework.ad.kuaishou.KSNativeAdShowUtils;
import com.galrera.framework.ad.kuaishou.KSNativeAdUtils;
import com.galrera.framework.ad.kuaishou.KSNewInScreenAdUtils;
import com.galrera.framework.ad.kuaishou.KSSplashAdUtils;
import com.galrera.framework.ad.kuaishou.KSVideoAdUtils;
import com.galrera.framework.ad.pangle.CSJBannerAdUtils;
import com.galrera.framework.ad.pangle.CSJDrawAdUtils;
import com.galrera.framework.ad.pangle.CSJInScreenAdUtils;
import com.galrera.framework.ad.pangle.CSJInScreenNewAdUtils;
import com.galrera.framework.ad.pangle.CSJNativeAdListLoadUtils;
import com.galrera.framework.ad.pangle.CSJNativeAdLoadUtils;
import com.galrera.framework.ad.pangle.CSJNativeAdShowUtils;
import com.galrera.framework.ad.pangle.CSJNativeAdUtils;
import com.galrera.framework.ad.pangle.CSJSplashAdUtils;
import com.galrera.framework.ad.pangle.CSJVideoAdUtils;

import java.util.List;

public class RequestAdUtils {

    /**
     * The tag is the full class name, for example com.galrera.framework.ad.RequestAdUtils.
     */
    private String TAG = RequestAdUtils.class.getName();

    /**
     * Stays null on instances built by the show constructor. Calling a load method on such an
     * instance throws inside the try, which logs the error and reports it through listener.error.
     */
    private ReqAdParamBean params;
    private Context context;
    private Activity activity;
    private FrameLayout container;
    private AdCallBackListener listener;

    /**
     * Each constructor that accepts params overwrites this, so the default true survives only on
     * show-built instances or when params was null.
     */
    private boolean reqPermission = true;

    /**
     * Set only by the deprecated csjad native constructor.
     */
    private List<TTNativeExpressAd> mTTAds;

    /**
     * Set only by the list constructor, which stores no container.
     */
    private List<AdExpressInfo> ads;

    /**
     * Set only by the show constructor, and only when both the wrapper and its ad object are
     * non-null.
     */
    private AdExpressInfo adInfo;

    public RequestAdUtils(ReqAdParamBean params, Context context, Activity activity, FrameLayout container, AdCallBackListener listener, boolean reqPermission) {
        // With null params, every field keeps its default and no loader runs or calls the
        // listener.
        if(params != null) {
            this.params = params;
            this.context = context;
            this.activity = activity;
            this.container = container;
            this.listener = listener;
            this.reqPermission = reqPermission;
            // Acts as an OR. Params false with argument false stays false, params false with
            // argument true becomes true, and params true stays true whatever the argument.
            if(params.isReqPermission()){
                params.setReqPermission(true);
            } else{
                params.setReqPermission(reqPermission);
            }
            // equalsIgnoreCase returns false for a null argument, so a null platform falls through
            // every branch and nothing is requested.
            if("csjad".equalsIgnoreCase(params.getAdPlatform())) {
                loadCsjAd();
            } else if("gdtad".equalsIgnoreCase(params.getAdPlatform())) {
                loadGdtAd();
            } else if("ksad".equalsIgnoreCase(params.getAdPlatform())) {
                loadKsAd();
            }else if("customad".equalsIgnoreCase(params.getAdPlatform())) {
                loadCustomAd();
            }
        }
    }

    /**
     * 装载穿山甲的广告
     */
    public void loadCsjAd() {
        // Any exception thrown while building or initialising the loader is logged, and the
        // listener, if present, receives a fixed message, since the exception text goes only to
        // the log.
        try {
            //横幅广告
            if("banner".equalsIgnoreCase(params.getAdType())) {
                // For this platform, banner, splash, draw and native take the container. Video,
                // inscreen and newinscreen are built without one.
                new CSJBannerAdUtils(context, activity, container, params, listener).init();
            }
            //激励视频广告
            else if("video".equalsIgnoreCase(params.getAdType())) {
                new CSJVideoAdUtils(context, activity,  params, listener).init();
            }
            //插屏广告
            else if("inscreen".equalsIgnoreCase(params.getAdType())) {
                new CSJInScreenAdUtils(context, activity,  params, listener).init();
            }
            //开屏广告
            else if("splash".equalsIgnoreCase(params.getAdType())) {
                new CSJSplashAdUtils(context, activity, container, params, listener).init();
            }
            else if("draw".equalsIgnoreCase(params.getAdType())) {
                new CSJDrawAdUtils(context, activity, container, params, listener).init();
            }
            //信息流广告
            else if("native".equalsIgnoreCase(params.getAdType())) {
                new CSJNativeAdUtils(context, activity, container, params, listener).init();
            }
            //插屏广告
            else if("newinscreen".equalsIgnoreCase(params.getAdType())) {
                new CSJInScreenNewAdUtils(context, activity, params, listener).init();
            }

        } catch (Exception ex){
            Log.e(TAG, "error : " + ex.getMessage());
            ex.printStackTrace();
            if(listener != null) {
                listener.error("异常");
            }
        }
    }

    /**
     * The custom platform handles only inscreen, splash and newinscreen, and every other type is
     * ignored silently.
     */
    public void loadCustomAd() {
        try {
            //插屏广告
            if("inscreen".equalsIgnoreCase(params.getAdType())) {
                // Inscreen and newinscreen both build CustomNewInScreenAdUtils with the same
                // arguments. Here params comes before container, unlike in the splash constructor
                // call.
                new CustomNewInScreenAdUtils(context, activity,  params, container, listener).init();
            }
            //开屏广告
            else if("splash".equalsIgnoreCase(params.getAdType())) {
                new CustomSplashAdUtils(context, activity, params, container, listener).init();
            }
            //插屏广告
            else if("newinscreen".equalsIgnoreCase(params.getAdType())) {
                new CustomNewInScreenAdUtils(context, activity, params, container, listener).init();
            }

        } catch (Exception ex){
            Log.e(TAG, "error : " + ex.getMessage());
            ex.printStackTrace();
            if(listener != null) {
                listener.error("异常");
            }
        }
    }

    /**
     * Draw and native both go to GDTNativeAdUtils, and inscreen and newinscreen both go to
     * GDTInScreenAdUtils, so each pair behaves the same for this platform.
     */
    public void loadGdtAd() {
        try {
            //横幅广告
            if("banner".equalsIgnoreCase(params.getAdType())) {
                new GDTBannerAdUtils(context, activity, container, params, listener).init();
            }
            //激励视频广告
            else if("video".equalsIgnoreCase(params.getAdType())) {
                new GDTVideoAdUtils(context, activity,  params, listener).init();
            }
            //插屏广告
            else if("inscreen".equalsIgnoreCase(params.getAdType())) {
                new GDTInScreenAdUtils(context, activity,  params, listener).init();
            }
            //开屏广告
            else if("splash".equalsIgnoreCase(params.getAdType())) {
                new GDTSplashAdUtils(context, activity, container, params, listener).init();
            }
            else if("draw".equalsIgnoreCase(params.getAdType())) {
                new GDTNativeAdUtils(context, activity, container, params, listener).init();
            }
            //信息流广告
            else if("native".equalsIgnoreCase(params.getAdType())) {
                new GDTNativeAdUtils(context, activity, container, params, listener).init();
            }
            //插屏广告
            else if("newinscreen".equalsIgnoreCase(params.getAdType())) {
                new GDTInScreenAdUtils(context, activity, params, listener).init();
            }

        } catch (Exception ex){
            Log.e(TAG, "error : " + ex.getMessage());
            ex.printStackTrace();
            if(listener != null) {
                listener.error("异常");
            }
        }
    }

    /**
     * Every type for this platform receives the container, and all of these loaders take params
     * before container.
     */
    public void loadKsAd() {
        try {
            //横幅广告
            if("banner".equalsIgnoreCase(params.getAdType())) {
                new KSBannerAdUtils(context, activity, params, container, listener).init();
            }
            //激励视频广告
            else if("video".equalsIgnoreCase(params.getAdType())) {
                new KSVideoAdUtils(context, activity,  params, container, listener).init();
            }
            //插屏广告
            else if("inscreen".equalsIgnoreCase(params.getAdType())) {
                new KSInScreenAdUtils(context, activity,  params, container,  listener).init();
            }
            //开屏广告
            else if("splash".equalsIgnoreCase(params.getAdType())) {
                new KSSplashAdUtils(context, activity, params, container, listener).init();
            }
            else if("draw".equalsIgnoreCase(params.getAdType())) {
                new KSDrawAdUtils(context, activity, params, container, listener).init();
            }
            //信息流广告
            else if("native".equalsIgnoreCase(params.getAdType())) {
                new KSNativeAdUtils(context, activity, params, container, listener).init();
            }
            //插屏广告
            else if("newinscreen".equalsIgnoreCase(params.getAdType())) {
                new KSNewInScreenAdUtils(context, activity, params, container, listener).init();
            }

        } catch (Exception ex){
            Log.e(TAG, "error : " + ex.getMessage());
            ex.printStackTrace();
            if(listener != null) {
                listener.error("异常");
            }
        }
    }

    /**
     *  穿山甲广告
     */
    @Deprecated
    public RequestAdUtils(ReqAdParamBean params, Context context, Activity activity, FrameLayout container, List<TTNativeExpressAd> mTTAds, AdCallBackListener listener, boolean reqPermission) {
        // Only "csjad" starts a load here, and the gdtad and ksad branches do nothing.
        if(params != null) {
            this.params = params;
            this.context = context;
            this.activity = activity;
            this.container = container;
            this.listener = listener;
            this.mTTAds = mTTAds;
            this.reqPermission = reqPermission;
            // Unlike the container constructor, this replaces the bean's flag outright, so a bean
            // that had true becomes false when false is passed.
            params.setReqPermission(reqPermission);

            if("csjad".equalsIgnoreCase(params.getAdPlatform())) {
                new CSJNativeAdLoadUtils(context, activity, params, mTTAds, listener).init();
            } else if("gdtad".equalsIgnoreCase(params.getAdPlatform())) {
            } else if("ksad".equalsIgnoreCase(params.getAdPlatform())) {
            }
        }
    }


    /**
     * 拉取多个信息流广告
     */
    public RequestAdUtils(ReqAdParamBean params, Context context, Activity activity, List<AdExpressInfo> ads, AdCallBackListener listener, boolean reqPermission) {
        // The container field stays null on this path, and results go into the caller's ads list
        // through the chosen loader.
        if(params != null) {
            this.params = params;
            this.context = context;
            this.activity = activity;
            this.listener = listener;
            this.ads = ads;
            this.reqPermission = reqPermission;
            // Written unconditionally, so AdCommonUtils.sendAdListRequest's fixed true always
            // replaces the bean's value.
            params.setReqPermission(reqPermission);

            // Each of the three platforms receives the same argument list, and the custom platform
            // has no batch loader, so "customad" does nothing here.
            if("csjad".equalsIgnoreCase(params.getAdPlatform())) {
                new CSJNativeAdListLoadUtils(context, activity, params, ads, listener).init();
            } else if("gdtad".equalsIgnoreCase(params.getAdPlatform())) {
                new GDTNativeAdListLoadUtils(context, activity, params, ads, listener).init();
            } else if("ksad".equalsIgnoreCase(params.getAdPlatform())) {
                new KSNativeAdListLoadUtils(context, activity, params, ads, listener).init();
            }
        }
    }


    public RequestAdUtils(AdExpressInfo adInfo, Context context, Activity activity, FrameLayout container, AdCallBackListener listener) {
        // Both the wrapper and its ad object must be non-null, or the instance stays empty and
        // nothing is shown.
        if(adInfo != null && adInfo.getAdInfo() != null) {
            this.adInfo = adInfo;
            this.context = context;
            this.activity = activity;
            this.listener = listener;
            this.container = container;

            // The stored object must be the ad type that matches adPlatform. A mismatch throws
            // ClassCastException out of this constructor, because no try surrounds these casts.
            if("csjad".equalsIgnoreCase(adInfo.getAdPlatform())) {
                CSJNativeAdShowUtils.showAd((TTNativeExpressAd) adInfo.getAdInfo(), this.container , activity, listener);
            } else if("gdtad".equalsIgnoreCase(adInfo.getAdPlatform())) {
                GDTNativeAdShowUtils.showAd((NativeExpressADView) adInfo.getAdInfo(), this.container , activity, listener);
            } else if("ksad".equalsIgnoreCase(adInfo.getAdPlatform())) {
                KSNativeAdShowUtils.showAd((KsFeedAd) adInfo.getAdInfo(), this.container , activity, listener);
            }
        }
    }
}
