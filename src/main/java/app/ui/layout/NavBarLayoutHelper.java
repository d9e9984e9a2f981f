/*
 * Resizes an activity's content view so its height tracks the bottom edge of the window's visible
 * display frame. hideSystemBars attaches a helper only when hasNavigationBar reports a bar, but it
 * changes the window flags and system UI visibility in every case. Once attached, each global
 * layout pass calls updateLayoutHeight. That method writes a new height into the view's layout
 * params and requests layout only when the height changed.
 */
package app.ui.layout;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;

import java.lang.reflect.Method;

/**
 * 底部布局调整
 */
public class NavBarLayoutHelper {


    public static void adjustHeight(NavBarLayoutHelper helper) {
        helper.updateLayoutHeight();
    }

    private View contentView;
    private ViewGroup.LayoutParams layoutParams;
    private int previousHeight;

    private NavBarLayoutHelper(View contentView) {
        this.contentView = contentView;

        // This listener keeps the helper reachable, since attach discards the new instance.
        this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                NavBarLayoutHelper.adjustHeight(NavBarLayoutHelper.this);
            }
        });
        this.layoutParams = this.contentView.getLayoutParams();
    }

    public static void attach(View contentView) {
        new NavBarLayoutHelper(contentView);
    }

    public static boolean hasNavigationBar(Context context) {
        Resources res = context.getResources();
        boolean result = false;
        // Starts from the framework's own bool resource; if that resource is absent, the result
        // stays false.
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            result = res.getBoolean(id);
        }

        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            // Reflection on SystemProperties reads an override: "1" forces false, "0" forces true,
            // and any other value, including null, keeps the resource answer. Any reflection
            // failure is swallowed and also keeps it.
            String navBarOverride = (String)m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                result = false;
            } else {
                if (!"0".equals(navBarOverride)) {
                    return result;
                }

                result = true;
            }
        } catch (Exception e) {
        }

        return result;
    }

    private int getVisibleHeight() {
        Rect r = new Rect();
        this.contentView.getWindowVisibleDisplayFrame(r);
        // The frame's bottom coordinate, not its height, becomes the new view height.
        return r.bottom;
    }

    public static void hideSystemBars(Activity activity) {
        if (hasNavigationBar(activity)) {
            View contentView = activity.findViewById(android.R.id.content);
            NavBarLayoutHelper.attach(contentView);
        }

        // These window changes run whether or not a navigation bar was found.
        Window window = activity.getWindow();
        window.clearFlags(201326592);
        window.getDecorView().setSystemUiVisibility(1792);
        window.addFlags(-2147483648);
    }

    private void updateLayoutHeight() {
        int currentHeight = this.getVisibleHeight();
        // The comparison stops a loop, since requestLayout triggers another pass that then finds
        // the same height and does nothing. From the initial 0, a bottom of 1920 sets height 1920
        // once; a later bottom of 1100 shrinks it to 1100.
        if (currentHeight != this.previousHeight) {
            this.layoutParams.height = currentHeight;
            this.contentView.requestLayout();
            this.previousHeight = currentHeight;
        }

    }
}
