/*
 * Turns on inter-word justification when the platform supports it, so every full line of text
 * stretches to both edges.
 */
package com.galrera.framework.component;

import android.content.Context;
import android.text.Layout;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose lines are justified to both edges (the welfare page's description).
 */
public class JustifyTextView extends TextView {

    public JustifyTextView(Context context) {
        // Each shorter constructor chains to the three-argument one, so justification is applied
        // however the view is created.
        this(context, null);
    }

    public JustifyTextView(Context context, AttributeSet attrs) {
        // Uses textViewStyle as the default style so an inflated view keeps the normal TextView
        // look.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public JustifyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // setJustificationMode exists only from API 26 (O); on older versions the view stays a
        // plain left-aligned TextView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }
    }
}
