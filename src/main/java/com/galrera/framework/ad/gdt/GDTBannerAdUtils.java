/*
 * Loads one banner ad into a container supplied by the caller and reports results through an
 * AdCallBackListener. init checks params and the container, copies positive sizes, starts the SDK,
 * and then calls getBanner and showBanner. getBanner builds a fresh banner view, destroying any
 * earlier one, and adds it to the container. showBanner asks that view to load. The banner
 * listener turns SDK callbacks into error, success and close calls, and a closed ad empties the
 * container through closeBanner. The banner view lives in bv, which getBanner, closeBanner and
 * showBanner share.
 */
package com.galrera.framework.ad.gdt;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.galrera.framework.ad.AdCallBackListener;
import com.galrera.framework.ad.ReqAdParamBean;

/**
 * Description: 广点通banner广告 加载类
 */
public class GDTBannerAdUtils {

    public static final String TAG = "GDTBannerAdUtils";
    private Context context;
    private Activity  activity;
    private ViewGroup bannerContainer;
    private ReqAdParamBean params;
    private AdCallBackListener listener;


    /**
     * Both stay 0 unless init finds positive sizes in params. While both are 0, getWHParams
     * returns null and the screen-based size is used instead.
     */
    private int width  = 0;
    private int height = 0;
    private UnifiedBannerView bv;
    public GDTBannerAdUtils(Context context, Activity activity, ViewGroup container,ReqAdParamBean params, AdCallBackListener listener) {
        this.context = context;
        this.activity = activity;
        this.bannerContainer = container;
        this.params = params;
        this.listener = listener;
    }


    /**
     * The previous banner is detached and destroyed first, so calling init again leaves only one
     * banner in the container. The new view gets a refresh interval of 30.
     */
    private UnifiedBannerView getBanner() {

        if(bv != null){
            bannerContainer.removeView(bv);
            bv.destroy();
        }

      bv = new UnifiedBannerView(activity, params.getAdCodeId(), getListener());
      bv.setRefresh(30);
      // getWHParams builds new FrameLayout.LayoutParams whenever width or height is set. Otherwise
      // the size comes from the screen width.
      bannerContainer.addView(bv,getWHParams() != null ? getWHParams() : getUnifiedBannerLayoutParams(activity));
        return bv;
    }

    //定义 监听
    private UnifiedBannerADListener getListener() {
        return new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                Log.e(TAG," onNoAD --");
                if(listener != null){
                    // The SDK error code and message reach the listener joined into one string.
                    listener.error("code = "+adError.getErrorCode() +"error : "+adError.getErrorMsg());
                }
            }

            @Override
            public void onADReceive() {
                Log.e(TAG," onADReceive --");
                if(listener != null){
                    // Success is reported as soon as the ad is received, before it is exposed.
                    listener.success("success");
                }
            }

            @Override
            public void onADExposure() {
                Log.e(TAG," onADExposure --");
            }

            @Override
            public void onADClosed() {
                Log.e(TAG," onADClosed --");

                // The container is emptied and bv is destroyed before the caller's close callback
                // runs. The callback therefore sees an empty container and a null bv.
                closeBanner();

                if(listener != null){
                    listener.close("close");
                }
            }

            @Override
            public void onADClicked() {
                Log.e(TAG," onADClicked --");
            }

            @Override
            public void onADLeftApplication() {
                Log.e(TAG," onADLeftApplication --");
            }
        };
    }


    /**
     * Example: a 1080-pixel-wide screen gives 1080 by round(1080 / 6.4) = 1080 by 169. The
     * null-container branch cannot be reached through init, which returns before getBanner when
     * the container is null.
     */
    private ViewGroup.LayoutParams getUnifiedBannerLayoutParams(Activity activity) {//控制 banner 条大小与展示 位置样式
        //默认宽度取屏幕宽度，高度按 宽/6.4 计算，仅适用于banner条贴着边缘的情况。
        if (bannerContainer == null) {
            return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        Point screenPoint = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screenPoint);
        return new ViewGroup.LayoutParams(screenPoint.x, Math.round(screenPoint.x / 6.4f));
    }
    //使用传入的 width 与 height
    private FrameLayout.LayoutParams getWHParams() {
        // The fallback applies only when both are 0. A single positive dimension still produces
        // params, with the other dimension set to 0.
        if(height==0 && width ==0){
            return null;
        }
       return  new FrameLayout.LayoutParams(width,height);
    }

    /**
     * Removes every child of the container, not only the banner, and then destroys the banner.
     * Once bv is null, a second call only clears the container.
     */
    public void closeBanner(){

        if(bannerContainer != null){
            bannerContainer.removeAllViews();
        }

        if(bv != null){
            bv.destroy();
            bv = null;
        }

    }

    public void init() {
        try{
            // With no listener, the exception is thrown and then caught below. There it is only
            // logged, because listener is null.
            if(params == null){
                if(listener == null){
                    throw new Exception("参数错误...");
                }else{
                    listener.error("参数错误...");
                }
                return;
            }
            if(bannerContainer == null){
                if(listener == null){
                    throw new Exception("显示内容的容器不能为空...");
                }else{
                    listener.error("显示内容的容器不能为空...");
                }
                return;
            }

            // A non-positive width or height in params leaves the current value unchanged.
            if(params.getWidth() > 0){
                width = params.getWidth();
            }

            if(params.getHeight() > 0){
                height = params.getHeight();
            }

            GDTADManagerHolder.init(context,params.getAdAppId());

           // getBanner must run before showBanner. Otherwise bv is null and showBanner only logs.
           getBanner();

            showBanner();


        }catch (Exception e){
            e.printStackTrace();
            Log.e(TAG,"error : "+e.getMessage());
            if(listener != null){
                listener.error("error : "+e.getMessage());
            }
        }
    }

    /**
     * Can be called again after init to reload the same banner view. Before init, or after
     * closeBanner, it only logs.
     */
    public void showBanner() {
        if(bv == null){
            Log.e(TAG,"showBanner -- 广告未初始化...");
            return;
        }
        bv.loadAD();
    }


}
