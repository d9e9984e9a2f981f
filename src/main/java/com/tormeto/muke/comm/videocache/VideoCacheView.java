/*
 * A video view that swaps each URL given to setUrl for a local proxy URL from CacheManager before
 * handing it to the player, but only when the cache switch is on for the application. Otherwise
 * the source URL passes through unchanged. Both choices are logged at error level under the same
 * tag.
 */
package com.tormeto.muke.comm.videocache;

import app.cache.CacheManager;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.player.VideoView;

/**
 * 视频缓存功能
 */
public class VideoCacheView extends VideoView {
    private static final String logTag = "VideoCacheView";

    @Override
    public void setUrl(@NonNull String url) {
        String videoUrl = url;
        // The switch is read on every call, so turning it on or off affects only URLs set
        // afterwards.
        if (CacheManager.isSwitchOn(appContext)) {
            String proxyUrl = CacheManager.getProxy(appContext).getProxyUrl(url);
            Log.e(logTag, "proxy url: " + proxyUrl);
            videoUrl = proxyUrl;
        } else {
            Log.e(logTag, "src url: " + url);
        }
        super.setUrl(videoUrl);
    }

    public VideoCacheView(@NonNull Context context) {
        this(context, null);
    }

    public VideoCacheView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private Context appContext;
    public VideoCacheView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // setUrl needs this context for both CacheManager calls, so it must be assigned here, in
        // the constructor the other two delegate to.
        appContext = context.getApplicationContext();
    }

}
