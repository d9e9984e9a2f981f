// Stand-in for DKPlayer's controller base: a FrameLayout laid over the video view.
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseVideoController extends FrameLayout {

    public BaseVideoController(Context context) {
        this(context, null);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
