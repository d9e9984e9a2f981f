/*
 * Asks the ad platform server which ad to show and then shows splash, banner, native, interstitial
 * or reward video ads from the reply. Each loader fills a ReqPlatAdBean, sends it through
 * RequestPlatAd.getAdsenseData, unwraps the reply with ResponseBaseUtils and checks it with
 * UserSession. In the splash, banner, interstitial and reward paths, a reply naming "toponad"
 * initialises ATSDK and goes through AdHelper or ATRewardVideoAd, and any other platform goes to
 * AdCommonUtils.sendAdRequest; the native path always uses sendAdRequest. The splash reply is
 * handled by SplashResponseCallback, and its listeners end in skipToMain. Two static fields keep
 * the last splash and interstitial objects, so skipToMain and destroyInterstitial can detach their
 * listeners.
 */
package app.ad.platform;

import lib.common.base.util.AppConfig;
import lib.common.base.util.StringUtils2;
import app.config.SwitchConfig;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.anythink.splashad.api.ATSplashAd;
import com.google.gson.Gson;
import com.tormeto.muke.App;
import com.tormeto.muke.comm.system.DeviceUuidFactory;
import com.tormeto.muke.main.activity.MainActivity;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.ad.AdCallBackListener;
import com.galrera.framework.ad.AdCommonUtils;
import com.galrera.framework.ad.ReqAdParamBean;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqPlatAdBean;
import com.galrera.framework.bean.resp.RespPlatAdBean;
import com.galrera.framework.request.RequestPlatAd;

import okhttp3.Call;

/**
 * 功能：聚合ad工具类
 */

public class PlatAdUtil {

    private static final String TAG = "PlatFormAdUtil";

    //加载插屏
    @SuppressLint("StaticFieldLeak")
    private static ATInterstitial interstitialAd;
    //加载开屏
    @SuppressLint("StaticFieldLeak")
    private static ATSplashAd splashAd;

    /**
     * Outcome of a reward video request. success() comes when the reward is earned, or at once
     * when no ad is needed. error() comes on the failures these paths report. close() is called
     * only from the non-"toponad" path, when that ad closes.
     */
    public interface RewardCallback {
        void success();

        void error();

        void close();
    }


    /**
     * Starts the splash flow. The reply goes to SplashResponseCallback, which either shows an ad
     * in frameLayout or jumps to MainActivity. frameLayout is also the view cleared on exit, so it
     * has to be non-null.
     */
    public static void loadSplashAd(Activity activity, FrameLayout frameLayout) {
        try {
            ReqPlatAdBean reqPlatAdBean = new ReqPlatAdBean();
            reqPlatAdBean.setAdType("splash");
            reqPlatAdBean.setAppId("YOUR_APP_ID");
            //渠道编号
            String channel = AppConfig.getInstance().getString("app_channel_no", "huawei");
            reqPlatAdBean.setChannelNumber(channel);
            reqPlatAdBean.setAppCode("1.2.3");
            reqPlatAdBean.setAdsenseCode("YOUR_SPLASH_ADSENSE_CODE");
            // The device number is the UUID from DeviceUuidFactory unless AppConfig holds a
            // non-empty "app.aoid", which then replaces it. For example, aoid "abc" sends "abc",
            // while an empty aoid keeps the UUID.
            String deviceId = String.valueOf(DeviceUuidFactory.getInstance(activity).getDeviceUuid());
            String aoid = AppConfig.getInstance().getString("app.aoid");
            if (!StringUtils2.isEmpty(aoid)) {
                deviceId = aoid;
            }
            reqPlatAdBean.setDeviceNo(deviceId);


            // A new SplashResponseCallback is built per request, so each splash request carries
            // its own activity and container.
            RequestPlatAd.getAdsenseData(reqPlatAdBean, new SplashResponseCallback(activity, frameLayout));
        } catch (Exception e) {
            // An exception while building or sending the request still leaves the splash screen,
            // through the same one-second delayed jump used when an ad fails.
            e.printStackTrace();
            Log.d("PlatFormAdUtil", "getPlatformAd" + e.getMessage());
            skipToMain(activity, frameLayout);
        }
    }

    /**
     * Called by SplashAdListener on each event before it jumps, so that the pending skipToMain can
     * detach this splash ad's listeners. Returns its argument unchanged.
     */
    public static ATSplashAd setSplashAd(ATSplashAd splashAd) {
        PlatAdUtil.splashAd = splashAd;
        return splashAd;
    }

    /**
     * Entry point the listeners in this package use to log ad results. The message goes to logShow
     * and is written at error level with a "show: " prefix.
     */
    public static void logAd(String msg) {
        logShow(msg);
    }

    /**
     * Stores the interstitial AdHelper reports, replacing any earlier one, so destroyInterstitial
     * can later detach its listeners. Returns the stored value.
     */
    public static ATInterstitial setInterstitialAd(ATInterstitial atInterstitial) {
        PlatAdUtil.interstitialAd = atInterstitial;
        return interstitialAd;
    }

    /**
     * Loading and showing are one step: loadRewardVideo calls show() itself once loading finishes.
     * There is no way here to show an ad that was loaded earlier.
     */
    public static void showRewardVideo(Activity activity, String placemeId, RewardCallback callback) {
        loadRewardVideo(activity, placemeId, callback);
    }


    //请求banner广告-------------------------------------------------------------------------
    public static void loadBannerAd(Activity activity, String adPositon, FrameLayout frameLayout, boolean reqPermission) {
        try {
            // Goes on only when SwitchConfig.isAdSwitchOff() returns true and the user is not a
            // VIP. In every other case it returns before any request is made.
            if (!SwitchConfig.isAdSwitchOff() || UserSession.isVipUser()) {
                return;
            }
            ReqPlatAdBean reqPlatAdBean = new ReqPlatAdBean();
            reqPlatAdBean.setAppCode("1.2.3");
            reqPlatAdBean.setAppId("YOUR_APP_ID");
            reqPlatAdBean.setAdType("banner");
            //渠道编号
            String channel = AppConfig.getInstance().getString("app_channel_no", "xiaomi");
            reqPlatAdBean.setChannelNumber(channel);
            reqPlatAdBean.setAdsenseCode("YOUR_ADSENSE_CODE");
            // An empty adPositon leaves the position unset, so the request goes out without one.
            if (!StringUtils2.isEmpty(adPositon)) {
                reqPlatAdBean.setAdPosition(adPositon);
            }
            // A failed request is dropped: nothing is logged and the container is not touched.
            RequestPlatAd.getAdsenseData(reqPlatAdBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {

                }


                @Override
                public void onResponse(String result, int i) {
                    // The raw reply is unwrapped before the UserSession check. An unsuccessful
                    // reply, a null parse or a reply without data ends here with no banner and no
                    // log beyond the line below.
                    String realResp = ResponseBaseUtils.getRealResponse(result);
                    Log.e("聚合SDK banner", realResp);
                    if (UserSession.isSuccess(realResp)) {
                        RespPlatAdBean respPlatAdBean = new Gson().fromJson(realResp, RespPlatAdBean.class);
                        if (respPlatAdBean != null) {
                            if (respPlatAdBean.getData() != null) {
                                ReqAdParamBean adParamBean = respPlatAdBean.getData();
                                // These bean flags are set before sending: no permission request
                                // and the download popup on. The caller's reqPermission is passed
                                // to sendAdRequest as its own argument, not through the bean.
                                adParamBean.setReqPermission(false);
                                adParamBean.setDownloadPopup(true);
                                if (!StringUtils2.isEqual(respPlatAdBean.getData().getAdPlatform(), "toponad")) {

                                    // Only "csjad" gets a fixed size of 340 by 90; other platforms
                                    // keep the size the server sent.
                                    if ("csjad".equals(adParamBean.getAdPlatform())) {
                                        adParamBean.setWidth(340);
                                        adParamBean.setHeight(90);
                                    }
                                    // App.appContext goes in as the context and the activity
                                    // separately. The listener only logs success, fail, error and
                                    // timeout, and ignores close.
                                    AdCommonUtils.sendAdRequest(adParamBean, App.appContext, activity, frameLayout, new AdCallBackListener() {
                                        @Override
                                        public void success(String result) {
                                            logAd(result);
                                        }

                                        @Override
                                        public void fail(String msg) {
                                            logAd(msg);
                                        }

                                        @Override
                                        public void error(String msg) {
                                            logAd(msg);
                                        }

                                        @Override
                                        public void onTimeout(String msg) {
                                            logAd(msg);
                                        }

                                        @Override
                                        public void close(String msg) {

                                        }
                                    }, reqPermission);

                                } else {

                                    // The "toponad" branch sets personalised ad status 1 and
                                    // initialises ATSDK with the app id and remark from the reply
                                    // on every call. It then lets a new AdHelper place the banner
                                    // for adCodeId in frameLayout.
                                    ATSDK.setPersonalizedAdStatus(1);
                                    ATSDK.init(activity, respPlatAdBean.getData().getAdAppId(), respPlatAdBean.getData().getRemark());
                                    AdHelper adHelper = new AdHelper(activity, activity, "PlatFormAdUtil");

                                    adHelper.showBanner(respPlatAdBean.getData().getAdCodeId(), frameLayout);
                                }
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Clears the source-status, download and ad listeners of the stored interstitial. The field
     * keeps its reference afterwards, and when nothing is stored the method does nothing.
     */
    public static void destroyInterstitial() {
        if (interstitialAd != null) {
            interstitialAd.setAdSourceStatusListener(null);
            interstitialAd.setAdDownloadListener(null);
            interstitialAd.setAdListener(null);
        }
    }

    /**
     * 加载原生信息流
     */
    public static void loadNativeAd(Activity activity, FrameLayout adLayout) {
        // Unlike the banner, interstitial and reward requests, no ad-switch or VIP check runs
        // before this request.
        try {
            ReqPlatAdBean reqPlatAdBean = new ReqPlatAdBean();
            reqPlatAdBean.setAdType("native");
            reqPlatAdBean.setAppId("YOUR_APP_ID");
            //渠道编号
            String channel = AppConfig.getInstance().getString("app_channel_no", "huawei");
            reqPlatAdBean.setChannelNumber(channel);
            reqPlatAdBean.setAppCode("1.2.3");
            reqPlatAdBean.setAdsenseCode("YOUR_ADSENSE_CODE");
            RequestPlatAd.getAdsenseData(reqPlatAdBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    // A network error is only logged; adLayout stays as it was.
                    Log.e("PlatFormAdUtil", "ERROR:" + e.getMessage());
                }

                @Override
                public void onResponse(String result, int i) {
                    String realResp = ResponseBaseUtils.getRealResponse(result);
                    Log.d("PlatFormAdUtil", "返回" + realResp);
                    if (UserSession.isSuccess(realResp)) {
                        RespPlatAdBean respReq = new Gson().fromJson(realResp, RespPlatAdBean.class);
                        if (respReq != null) {
                            if (respReq.getData() != null) {
                                ReqAdParamBean adParamBean = respReq.getData();
                                // "csjad" native ads get a fixed size of 320 by 120; other
                                // platforms keep the server's size.
                                if ("csjad".equals(adParamBean.getAdPlatform())) {
                                    adParamBean.setWidth(320);
                                    adParamBean.setHeight(120);
                                }
                                // Every platform, "toponad" included, goes through sendAdRequest
                                // here. The listener is null, so results are not observed in this
                                // code.
                                AdCommonUtils.sendAdRequest(adParamBean, activity, activity, adLayout, null);
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("PlatFormAdUtil", "getPlatformAd" + e.getMessage());
        }
    }

    //请求插屏广告-------------------------------------------------------------------------
    public static void loadInterstitialAd(Activity activity, String adPositon, boolean reqPermission) {
        try {
            // Same gate as loadBannerAd: a request is made only when isAdSwitchOff() is true and
            // the user is not a VIP.
            if (!SwitchConfig.isAdSwitchOff() || UserSession.isVipUser()) {
                return;
            }
            ReqPlatAdBean reqPlatAdBean = new ReqPlatAdBean();
            reqPlatAdBean.setAppCode("1.2.3");
            reqPlatAdBean.setAppId("YOUR_APP_ID");
            reqPlatAdBean.setAdType("inscreen");
            //渠道编号
            String channel = AppConfig.getInstance().getString("app_channel_no", "xiaomi");
            reqPlatAdBean.setChannelNumber(channel);
            reqPlatAdBean.setAdsenseCode("YOUR_ADSENSE_CODE");
            if (!StringUtils2.isEmpty(adPositon)) {
                reqPlatAdBean.setAdPosition(adPositon);
            }
            // The device number is chosen as in loadSplashAd: a non-empty "app.aoid" wins over the
            // UUID.
            String deviceId = String.valueOf(DeviceUuidFactory.getInstance(activity).getDeviceUuid());
            String aoid = AppConfig.getInstance().getString("app.aoid");
            if (!StringUtils2.isEmpty(aoid)) {
                deviceId = aoid;
            }
            reqPlatAdBean.setDeviceNo(deviceId);

            RequestPlatAd.getAdsenseData(reqPlatAdBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {

                }

                @Override
                public void onResponse(String resonse, int i) {
                    String realResp = ResponseBaseUtils.getRealResponse(resonse);
                    // Only a successful reply with data shows an ad here. Unsuccessful replies
                    // fall through to the code check further down.
                    if (UserSession.isSuccess(realResp)) {
                        Gson gson = new Gson();
                        RespPlatAdBean reqAdBean = gson.fromJson(realResp, RespPlatAdBean.class);
                        if (reqAdBean != null) {
                            if (reqAdBean.getData() != null) {
                                ReqAdParamBean adParamBean = reqAdBean.getData();
                                // The popup and permission flags match the banner path. No
                                // container is passed below, so sendAdRequest gets null as its
                                // layout.
                                adParamBean.setReqPermission(false);
                                adParamBean.setDownloadPopup(true);
                                if (!StringUtils2.isEqual(reqAdBean.getData().getAdPlatform(), "toponad")) {

                                    AdCommonUtils.sendAdRequest(adParamBean, activity, activity, null, new AdCallBackListener() {
                                        @Override
                                        public void success(String result) {
                                            logAd(result);
                                        }

                                        @Override
                                        public void fail(String msg) {
                                            logAd(msg);
                                        }

                                        @Override
                                        public void error(String msg) {
                                            logAd(msg);
                                        }

                                        @Override
                                        public void onTimeout(String msg) {
                                            logAd(msg);
                                        }

                                        @Override
                                        public void close(String msg) {

                                        }
                                    }, reqPermission);
                                } else {

                                    // The "toponad" path initialises ATSDK like the banner path.
                                    // It then loads the interstitial for the reply's code id and
                                    // position through AdHelper.
                                    ATSDK.setPersonalizedAdStatus(1);
                                    ATSDK.init(activity, reqAdBean.getData().getAdAppId(), reqAdBean.getData().getRemark());
                                    AdHelper adHelper = new AdHelper(activity, activity, "PlatFormAdUtil");
                                    // AdHelper hands back the ATInterstitial both when it loads
                                    // and on a video error. Both are stored, so
                                    // destroyInterstitial can reach whichever arrived last.
                                    adHelper.loadInterstitial(reqAdBean.getData().getAdCodeId(), reqAdBean.getData().getAdPosition(), new AdHelper.InterstitialCallback() {
                                        @Override
                                        public void onVideoError(ATInterstitial atInterstitial) {
                                            setInterstitialAd(atInterstitial);
                                        }

                                        @Override
                                        public void onLoaded(ATInterstitial atInterstitial) {
                                            setInterstitialAd(atInterstitial);
                                        }
                                    });
                                }
                            }
                        }
                    } else {
                        // An unsuccessful reply with code "66" still shows an interstitial. It
                        // uses a locally built "customad" bean with popup and permission off, and
                        // a listener that ignores every event. Any other code ends without an ad.
                        String errorCode = UserSession.getCode(realResp);
                        if ("66".equals(errorCode)) {
                            ReqAdParamBean adParamBean = new ReqAdParamBean();
                            adParamBean.setDownloadPopup(false);
                            adParamBean.setReqPermission(false);
                            adParamBean.setAdType("inscreen");
                            adParamBean.setAdPlatform("customad");
                            AdCommonUtils.sendAdRequest(adParamBean, activity, activity, null, new AdCallBackListener() {
                                @Override
                                public void success(String result) {

                                }

                                @Override
                                public void fail(String msg) {

                                }

                                @Override
                                public void error(String msg) {

                                }

                                @Override
                                public void onTimeout(String msg) {

                                }

                                @Override
                                public void close(String msg) {

                                }
                            });
                        }
                    }
                }
            });
        } catch (Exception e) {
            Log.e("PlatFormAdUtil", "getScreenAd: " + e);
            e.printStackTrace();
        }

    }

    /**
     * The result reaches callback through the paths below. When the ad gate fails or the user is a
     * VIP, success() is reported at once, without any request.
     */
    public static void requestRewardVideo(Activity activity, RewardCallback callback) {
        try {
            if (!SwitchConfig.isAdSwitchOff() || UserSession.isVipUser()) {
                callback.success();
                return;
            }


            ReqPlatAdBean reqPlatAdBean = new ReqPlatAdBean();
            reqPlatAdBean.setAdType("video");
            reqPlatAdBean.setAppId("YOUR_APP_ID");
            //渠道编号
            String channel = AppConfig.getInstance().getString("app_channel_no", "huawei");
            reqPlatAdBean.setChannelNumber(channel);
            reqPlatAdBean.setAppCode("1.2.3");
            reqPlatAdBean.setAdsenseCode("YOUR_ADSENSE_CODE");
            // A network failure calls error() in onError.
            RequestPlatAd.getAdsenseData(reqPlatAdBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    // Network errors are logged and reported to callback through error().
                    Log.e("PlatFormAdUtil", "ERROR:" + e.getMessage());
                    callback.error();
                }

                @Override
                public void onResponse(String resonse, int i) {
                    String realResp = ResponseBaseUtils.getRealResponse(resonse);
                    Log.d("PlatFormAdUtil", "返回" + realResp);
                    // A successful reply with data is routed by platform. A null parse, missing
                    // data or an unsuccessful reply each end in error().
                    if (UserSession.isSuccess(realResp)) {
                        //平台入参
                        Gson gson = new Gson();
                        RespPlatAdBean respReq = gson.fromJson(realResp, RespPlatAdBean.class);
                        if (respReq != null) {
                            if (respReq.getData() != null) {
                                ReqAdParamBean adParamBean = respReq.getData();
                                // "toponad" initialises ATSDK and hands the code id to
                                // showRewardVideo, whose listener then reports the result. Nothing
                                // further is reported from here.
                                if ("toponad".equals(adParamBean.getAdPlatform())) {
                                    ATSDK.setPersonalizedAdStatus(1);
                                    ATSDK.init(activity, respReq.getData().getAdAppId(), respReq.getData().getRemark());
                                    showRewardVideo(activity, respReq.getData().getAdCodeId(), callback);
                                } else {
                                    // Other platforms send the reply's bean with reqPermission
                                    // false. The listener below maps each event onto
                                    // RewardCallback.
                                    AdCommonUtils.sendAdRequest(adParamBean, activity, activity, null, new AdCallBackListener() {
                                        @Override
                                        public void success(String result) {
                                            // Reads isRewardValid() from the same bean that was
                                            // sent. When it is false, this success event passes
                                            // nothing on to callback.
                                            boolean canReward = adParamBean.isRewardValid();
                                            if (canReward) {
                                                callback.success();
                                            }
                                        }

                                        @Override
                                        public void fail(String msg) {
                                            callback.error();
                                        }

                                        @Override
                                        public void error(String msg) {
                                            callback.error();
                                        }

                                        @Override
                                        public void onTimeout(String msg) {
                                            callback.error();
                                        }

                                        // close maps to callback.close(), the only place in this
                                        // class that calls it.
                                        @Override
                                        public void close(String msg) {
                                            callback.close();
                                        }
                                    }, false);
                                }
                            } else {
                                callback.error();
                            }
                        } else {
                            callback.error();
                        }
                    } else {
                        callback.error();
                    }
                }
            });
        } catch (Exception e) {
            // An exception here is only logged, and callback receives nothing from this path.
            e.printStackTrace();
            Log.d("PlatFormAdUtil", "getPlatformAd" + e.getMessage());
        }
    }

    /**
     * 延时一秒后跳转首页并关闭当前页面
     */
    public static void skipToMain(Activity activity, FrameLayout adContainer) {
        // new Handler() binds to the calling thread's Looper, so the caller's thread needs one.
        // The body runs after 1000 ms, and each call schedules its own separate jump.
        new Handler().postDelayed(() -> {
            // Clears the listeners of the last splash ad stored through setSplashAd before the
            // activity finishes. Nothing is cleared when no splash ad was stored.
            if (splashAd != null) {
                splashAd.setAdListener(null);
                splashAd.setAdDownloadListener(null);
                splashAd.setAdSourceStatusListener(null);
            }
            // Order: start MainActivity, empty adContainer, then finish the current activity.
            // adContainer has to be non-null, because removeAllViews is called on it.
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            adContainer.removeAllViews();
            activity.finish();
        }, 1000);
    }


    /**
     * Loads a reward video, shows it once ready, and reports on close. A load failure is reported
     * through error().
     */
    private static void loadRewardVideo(Activity activity, String adPosId, RewardCallback callback) {
        //广告加载成功，展示广告之后，判断是否获得奖励
        boolean[] rewordCanShow = {false};

        // rewordCanShow, declared just above, is a one-element array so the anonymous listener can
        // change it. It starts false, and only onReward sets it to true.
        ATRewardVideoAd atRewardVideoAd = new ATRewardVideoAd(activity, adPosId);
        atRewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                Log.e("PlatFormAdUtil", "onRewardedVideoAdLoaded:");
                // show() runs only if the ad reports ready. Otherwise this event neither shows the
                // ad nor reports anything to callback.
                if (atRewardVideoAd.isAdReady()) {
                    atRewardVideoAd.show(activity);
                }
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                // A load failure is logged and reported to callback through error().
                Log.e("PlatFormAdUtil", "onRewardedVideoAdFailed:" + adError.getFullErrorInfo());
                callback.error();
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
                Log.e("PlatFormAdUtil", "onRewardedVideoAdPlayStart:");
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
                Log.e("PlatFormAdUtil", "onRewardedVideoAdPlayEnd:");
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                // A playback failure is only logged; callback does not hear of it here.
                Log.e("PlatFormAdUtil", "onRewardedVideoAdPlayFailed:" + adError.getFullErrorInfo());
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                Log.e("PlatFormAdUtil", "onRewardedVideoAdClosed:");
                // Closing decides the result. If onReward fired before the close, success() is
                // called; closing before any onReward gives error(). close() of RewardCallback is
                // never called from this listener.
                if (rewordCanShow[0]) {
                    callback.success();
                } else {
                    callback.error();
                }

            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
                Log.e("PlatFormAdUtil", "onRewardedVideoAdPlayClicked:");
            }

            @Override
            public void onReward(ATAdInfo atAdInfo) {
                Log.e("PlatFormAdUtil", "onReward:");
                // The flag set here is read only when the ad closes.
                rewordCanShow[0] = true;
            }
        });
        // load() only starts the request; the ad is shown from onRewardedVideoAdLoaded.
        atRewardVideoAd.load();
    }

    private static void logShow(String msg) {
        // All ad results share the "PlatFormAdUtil" tag at error level with a "show: " prefix.
        Log.e("PlatFormAdUtil", "show: " + msg);
    }

}
