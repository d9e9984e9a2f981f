// Stand-in for the leefeng prompt library's PromptDialog, with the members its callers use:
// showInfo (a message), showSuccess (a success message), showLoading (a loading prompt, stays
// until dismiss), dismiss (hides the loading prompt), setViewAnimDuration (display time in ms).
package me.leefeng.promptlibrary;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

public class PromptDialog {
    private final Activity activity;
    private long viewAnimDuration;
    private ProgressDialog loading;

    public PromptDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * The duration is stored but never read, since messages here are plain short toasts and not
     * the library's own prompt view.
     */
    public void setViewAnimDuration(long duration) {
        this.viewAnimDuration = duration;
    }

    public void showInfo(String text) {
        dismiss();
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }

    public void showSuccess(String text) {
        dismiss();
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }

    public void showLoading(String text) {
        dismiss();
        loading = new ProgressDialog(activity);
        loading.setMessage(text);
        loading.setCancelable(false);
        loading.show();
    }

    public void dismiss() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }
}
