/*
 * Renders a loaded native express ad view into a FrameLayout, replacing whatever the layout held.
 * showAd stores the listener in a static field, attaches a shared static media listener to video
 * ads, starts rendering, and then swaps the view into the layout. The media listener forwards only
 * two events: video completion goes to success and video errors go to error, on whichever listener
 * was passed most recently.
 */
package com.galrera.framework.ad.gdt;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;
import com.galrera.framework.ad.AdCallBackListener;

/**
 * Description: 展示方法
 */
public class GDTNativeAdShowUtils {

    public static final String TAG = "GDTNativeAdUtils";

    /**
     * One instance is shared by every ad view. It reads mlistener when each callback fires, so a
     * later showAd call redirects callbacks from videos shown earlier.
     */
    private static NativeExpressMediaListener mediaListener = new NativeExpressMediaListener() {
        @Override
        public void onVideoInit(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoInit: ");
        }

        @Override
        public void onVideoLoading(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoLoading");
        }

        @Override
        public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {
            Log.i(TAG, "onVideoReady");
        }

        @Override
        public void onVideoStart(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoStart: ");
        }

        @Override
        public void onVideoPause(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoPause: ");
        }

        @Override
        public void onVideoComplete(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoComplete: ");
            if(mlistener != null){
                mlistener.success("complete");
            }
        }

        @Override
        public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
            Log.i(TAG, "onVideoError");
            if(mlistener != null){
                mlistener.error("onVideoError");
            }
        }

        @Override
        public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoPageOpen");
        }

        @Override
        public void onVideoPageClose(NativeExpressADView nativeExpressADView) {

            Log.i(TAG, "onVideoPageClose");
        }

        @Override
        public void onVideoCached(NativeExpressADView nativeExpressADView) {

        }


    };


    /**
     * Replaced on every showAd call, even when that call returns early because an argument is
     * null.
     */
    public static AdCallBackListener mlistener;
    public static void showAd(NativeExpressADView nativeExpressADView, FrameLayout layout, Activity activity,AdCallBackListener listener){

        mlistener = listener;


        if(nativeExpressADView == null || layout == null){
            return;
        }

        // Only ads whose pattern type is 2 get the media listener. Other ads render without these
        // video callbacks.
        if (nativeExpressADView.getBoundData().getAdPatternType() == 2) {
            nativeExpressADView.setMediaListener(mediaListener);
        }

        // 渲染广告
        nativeExpressADView.render();

        // Clearing the layout first removes any earlier ad, so the layout holds only this view.
        layout.removeAllViews();
        layout.addView(nativeExpressADView);

    }
}
