/*
 * Shows prompts on one activity. Success and error messages both use the same short toast. A timed
 * toast is canceled by a delayed main-looper post, and at most one progress dialog is tracked at a
 * time. showLoading and dismiss share the loading field, so each new loading dialog first closes
 * the old one.
 */
package widget.prompt.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short prompts for a screen: toasts for messages, a progress dialog while loading.
 */
public class ToastHelper {
    private final Activity activity;
    private ProgressDialog loading;

    public ToastHelper(Activity activity) {
        this.activity = activity;
    }

    public void showToast(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    public void showSuccess(String msg) {
        showToast(msg);
    }

    public void showError(String msg) {
        showToast(msg);
    }

    /**
     * Shows the message and takes it down after the given milliseconds.
     */
    public void showTimedToast(String msg, long millis) {
        Toast toast = Toast.makeText(activity, msg, Toast.LENGTH_SHORT);
        toast.show();
        // Cancel can only end a short toast early; a delay longer than LENGTH_SHORT leaves the
        // toast to expire by itself.
        new Handler(Looper.getMainLooper()).postDelayed(toast::cancel, millis);
    }

    public void showLoading(String msg) {
        // Closing any earlier dialog first keeps a second showLoading from leaving one on screen
        // with no reference left to dismiss it.
        dismiss();
        // Indeterminate and not cancelable, so the user cannot close it with back; the screen must
        // call dismiss().
        loading = ProgressDialog.show(activity, null, msg, true, false);
    }

    public void dismiss() {
        if (loading != null) {
            loading.dismiss();
            // Clearing the field makes a repeated dismiss() a no-op.
            loading = null;
        }
    }
}
