// Stand-in for the leefeng prompt library's PromptDialog. Keeps the member names its callers
// use: OooOoo0 (a message), Oooo0O0 (a success message), Oooo000 (a loading prompt, stays until
// OooO0oo), OooO0oo (hides the loading prompt), OooOo00 (the prompt's display time in ms).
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

    public void OooOo00(long duration) {
        this.viewAnimDuration = duration;
    }

    public void OooOoo0(String text) {
        OooO0oo();
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }

    public void Oooo0O0(String text) {
        OooO0oo();
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }

    public void Oooo000(String text) {
        OooO0oo();
        loading = new ProgressDialog(activity);
        loading.setMessage(text);
        loading.setCancelable(false);
        loading.show();
    }

    public void OooO0oo() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }
}
