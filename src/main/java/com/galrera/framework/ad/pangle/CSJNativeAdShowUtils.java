/*
 * Renders an already loaded Pangle native express ad into a FrameLayout and reports the result to
 * an AdCallBackListener. showAd is the only entry point: it attaches the express interaction
 * listener, starts rendering, registers the SDK dislike callback and, for ads whose interaction
 * type is 4, a download listener that only logs. The class holds no state beyond its log tag.
 */
package com.galrera.framework.ad.pangle;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.galrera.framework.ad.AdCallBackListener;

public class CSJNativeAdShowUtils {
    private static String TAG = "CSJNativeAdShowUtils";

    /**
     * Render failures go to l.fail and render success to l.success; clicks, impressions and
     * download progress are only logged.
     */
    private static void bindAdListener(TTNativeExpressAd tN, FrameLayout mExpressContainer, Activity activity, AdCallBackListener l) {
        tN.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                showMsg("广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                showMsg("广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("ExpressView","render fail:"+msg);
                showMsg(msg + " code:" + code);
                if(l != null) l.fail("code"+code+"error : "+msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView","render suc:");
                showMsg("渲染成功");
                // Clearing before adding keeps at most one ad view in the container, so calling
                // showAd again with the same container replaces the previous ad.
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(view);
                if(l != null) l.success("success");
            }
        });
        // Called after the express listener is set so that the render result reaches it.
        tN.render();
        bindDislike(tN, false, mExpressContainer, activity);
        // download listener only for download-type ads
        if (tN.getInteractionType() != 4) {
            // Ads with any other interaction type return here without a download listener.
            return;
        }
        tN.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                showMsg("点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                showMsg("下载中，点击暂停");
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                showMsg("下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                showMsg("下载失败，点击重新下载");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                showMsg("点击安装");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                showMsg("安装完成，点击图片打开");
            }
        });
    }

    /**
     * All callers pass false for customStyle. When a dislike reason is selected, the container is
     * emptied and set to GONE; onRenderSuccess above does not reset visibility, so a hidden
     * container stays hidden after a new render.
     */
    private static void bindDislike(TTNativeExpressAd ad, boolean customStyle, FrameLayout mExpressContainer, Activity activity) {
        if (customStyle) {

        } else {
            ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {
                }

                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    showMsg("点击");
                    mExpressContainer.removeAllViews();
                    mExpressContainer.setVisibility(View.GONE);
                }

                @Override
                public void onCancel() {
                    showMsg("点击取消");
                }
            });
        }
    }

    /**
     * Static entry point; the listener may be null, in which case render results are only logged.
     */
    public static void showAd(TTNativeExpressAd ad, FrameLayout container, Activity activity,
                                         AdCallBackListener l){
        bindAdListener(ad, container, activity, l);
    }

    private static void showMsg(String msg) {
        Log.d(TAG,"msg = "+msg);
    }

}
