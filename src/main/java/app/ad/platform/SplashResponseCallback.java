/*
 * Handles the server reply to the splash request from PlatAdUtil.loadSplashAd. It decides whether
 * a splash ad is shown or the app goes straight to MainActivity. It holds the activity and
 * container that every listener it creates reads back to perform that jump. A successful reply
 * with data is routed by platform: "toponad" goes to AdHelper with SplashAdListener, and anything
 * else goes to AdCommonUtils with SplashAdRequestListener. Failed replies are sorted by their
 * code, and every dead end calls PlatAdUtil.skipToMain.
 */
package app.ad.platform;

import lib.common.base.util.StringUtils2;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import com.anythink.core.api.ATSDK;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.ad.AdCommonUtils;
import com.galrera.framework.ad.ReqAdParamBean;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.resp.RespPlatAdBean;

import okhttp3.Call;

/**
 * 功能：请求开屏广告回调
 */
   public final class SplashResponseCallback extends StringCallback {

        /**
         * Read by SplashAdRequestListener, SplashAdListener, SkipToMainCallback and
         * FallbackToMainCallback through the reference each receives at construction.
         */
        public final Activity activity;
        public final FrameLayout layout;

        public SplashResponseCallback(Activity activity, FrameLayout layout) {
            this.activity = activity;
            this.layout = layout;
        }

        @Override
        public void onError(Call call, Exception e, int i) {
            Log.e("PlatFormAdUtil", "ERROR:" + e.getMessage());
            // A network failure skips the ad entirely and jumps after the usual one-second delay.
            PlatAdUtil.skipToMain(activity, layout);//请求异常直接跳转
        }

        @Override
        public void onResponse(String resonse, int i) {
            // The reply is unwrapped before isSuccess decides between the ad branch and the
            // error-code branch.
            String realResp = ResponseBaseUtils.getRealResponse(resonse);
            if (UserSession.isSuccess(realResp)) {
                RespPlatAdBean reqAdBean = new Gson().fromJson(realResp, RespPlatAdBean.class);
                if (reqAdBean != null) {
                    if (reqAdBean.getData() != null) {//获取数据成功
                        ReqAdParamBean adParamBean = reqAdBean.getData();
                        // Splash ads from a successful reply always go out with both the download
                        // popup and the permission request turned off.
                        adParamBean.setDownloadPopup(false);
                        adParamBean.setReqPermission(false);
                        if (!StringUtils2.isEqual(reqAdBean.getData().getAdPlatform(), "toponad")) {

                            // Passing this gives the listener the activity and layout for its
                            // jump. The trailing false is the reqPermission argument.
                            AdCommonUtils.sendAdRequest(adParamBean, activity, activity, layout, new SplashAdRequestListener(this), false);
                        } else {
                            ATSDK.setPersonalizedAdStatus(1);
                            // The ATSDK key falls back to adKey when remark is empty. For example,
                            // remark "" with adKey "k1" initialises with "k1", while remark "r"
                            // uses "r".
                            ATSDK.init(activity, reqAdBean.getData().getAdAppId(),
                                    StringUtils2.isEmpty(reqAdBean.getData().getRemark()) ? reqAdBean.getData().getAdKey() : reqAdBean.getData().getRemark());
                            String adCodeId = reqAdBean.getData().getAdCodeId();
                            String adPosition = reqAdBean.getData().getAdPosition();
                            String adSetting = reqAdBean.getData().getAdSetting();
                            // The code id, position and ad setting from the reply go straight to
                            // AdHelper.showSplashAd, together with layout as the container.
                            AdHelper adHelper = new AdHelper(activity, activity, "PlatFormAdUtil");

                            adHelper.showSplashAd(adCodeId, adPosition, layout, adSetting, new SplashAdListener(this));
                        }
                    } else {
                        PlatAdUtil.skipToMain(activity, layout);//跳转会主页面
                    }
                } else {
                    PlatAdUtil.skipToMain(activity, layout);//跳转会主页面
                }
            } else {
                // Error replies are parsed again as RespCommon to read the code. Code "66" shows a
                // "customad" splash, code "77" still carries usable ad data, and any other code,
                // or a blank reply, leaves right away.
                String errorCode = UserSession.getCode(realResp);
                if ("66".equals(errorCode)) {
                    ReqAdParamBean adParamBean = new ReqAdParamBean();
                    adParamBean.setDownloadPopup(false);
                    adParamBean.setReqPermission(false);
                    adParamBean.setAdType("splash");//开屏
                    adParamBean.setAdPlatform("customad");
                    // This send uses the overload without the reqPermission argument, and
                    // SkipToMainCallback turns any of its events into a single jump.
                    AdCommonUtils.sendAdRequest(adParamBean, activity, activity, layout, new SkipToMainCallback(this));
                } else if ("77".equals(errorCode)) {
                    Gson gson = new Gson();
                    // The "77" reply is parsed like a success reply, and its bean is sent as the
                    // server gave it, with no popup or permission flag set here. Any outcome then
                    // jumps through FallbackToMainCallback.
                    RespPlatAdBean resp = gson.fromJson(realResp, RespPlatAdBean.class);
                    if (resp != null) {
                        if (resp.getData() != null) {
                            ReqAdParamBean adParamBean = resp.getData();
                            AdCommonUtils.sendAdRequest(adParamBean, activity, activity, layout, new FallbackToMainCallback(this));
                        } else {
                            PlatAdUtil.skipToMain(activity, layout);//异常跳转回主页
                        }
                    } else {
                        PlatAdUtil.skipToMain(activity, layout);//异常跳转回主页
                    }
                } else {
                    PlatAdUtil.skipToMain(activity, layout);//异常跳转回主页
                }
            }
        }
    }
