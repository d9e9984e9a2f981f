/*
 * Video controller that adds a white, full-width title line along the top of the player. All three
 * constructors chain into the last one, so the title view is built exactly once. setTitle updates
 * the shown text and the isLive field.
 */
package com.tormeto.muke.main.dk;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.BaseVideoController;

/**
 * The player's controller: shows the title of the lesson over the top of the video.
 */
public class StandardVideoController extends BaseVideoController {
    private final TextView titleView;
    private boolean isLive;

    public StandardVideoController(@NonNull Context context) {
        // Chains with null attributes and then style 0 to the three-argument constructor.
        this(context, null);
    }

    public StandardVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StandardVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        // Matches the controller's width, wraps the text height, and sits at the top edge.
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setTitle(String title, boolean isLive) {
        this.isLive = isLive;
        // Replaces the shown text on every call.
        titleView.setText(title);
    }
}
