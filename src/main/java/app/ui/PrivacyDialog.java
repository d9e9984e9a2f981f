/*
 * Checks a stored consent flag and either reports success at once or shows a two-button dialog.
 * Agreeing stores the flag and then calls success. Refusing calls error and stores nothing, so the
 * dialog appears again on the next check.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;

import com.tormeto.muke.R;

import lib.common.base.util.AppConfig;

/**
 * The first-run privacy consent. Once accepted it is remembered and not asked again.
 */
public class PrivacyDialog {
    private static final String KEY_AGREED = "privacy_agreed";

    public interface PrivacyCallback {
        void error();

        void success();
    }

    public static void checkPrivacy(Activity activity, PrivacyCallback callback) {
        // A key that was never stored reads as false, so the dialog is shown.
        if (AppConfig.getInstance().getBoolean(KEY_AGREED, false)) {
            callback.success();
            return;
        }
        // The dialog cannot be cancelled, so back presses and outside touches cannot close it
        // without a choice.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.privacy_title)
                .setMessage(R.string.privacy_message)
                .setCancelable(false)
                .setPositiveButton(R.string.privacy_agree, (dialog, which) -> {
                    // The flag is saved before success runs, so consent is already recorded when
                    // the callback's work begins.
                    AppConfig.getInstance().putBoolean(KEY_AGREED, true);
                    callback.success();
                })
                .setNegativeButton(R.string.privacy_refuse, (dialog, which) -> callback.error())
                .show();
    }
}
