// Stand-in for DKPlayer's VideoView: a plain FrameLayout that decodes nothing. It keeps the url it
// is given, the playing state (start/pause/resume/release), the speed and the controller, which
// it shows as its child.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;

public class VideoView extends FrameLayout {
    public static final int STATE_IDLE = 0;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;

    private String url;
    private int currentState = STATE_IDLE;
    private float speed = 1.0f;
    private boolean fullScreen;
    private BaseVideoController videoController;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /** Plays when a url has been set; without one nothing happens. */
    public void start() {
        // Only the state changes; unlike DKPlayer, nothing decodes or draws the url.
        if (url != null && url.length() > 0) {
            currentState = STATE_PLAYING;
        }
    }

    public void pause() {
        if (currentState == STATE_PLAYING) {
            currentState = STATE_PAUSED;
        }
    }

    public void resume() {
        if (currentState == STATE_PAUSED) {
            currentState = STATE_PLAYING;
        }
    }

    public void release() {
        currentState = STATE_IDLE;
    }

    public boolean isPlaying() {
        return currentState == STATE_PLAYING;
    }

    public boolean isFullScreen() {
        // Nothing in this stub sets fullScreen, so this stays false; in DKPlayer it follows
        // full-screen mode.
        return fullScreen;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getSpeed() {
        return speed;
    }

    public void setVideoController(BaseVideoController controller) {
        if (videoController != null) {
            removeView(videoController);
        }
        videoController = controller;
        if (controller != null) {
            if (controller.getParent() instanceof android.view.ViewGroup) {
                ((android.view.ViewGroup) controller.getParent()).removeView(controller);
            }
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }
}
