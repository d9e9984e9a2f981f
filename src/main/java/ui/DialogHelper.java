/*
 * Builds and shows a modal confirmation dialog with an optional confirm button and an optional
 * cancel button. showConfirmDialog gets a builder with the buttons from buildDialogBuilder and
 * sets the title and message. It then turns off closing by an outside touch and by the back key
 * before showing the dialog. A failure while showing is logged rather than thrown, and the dialog
 * is returned either way so the caller can still dismiss it.
 */
package ui;

import util.Logger;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;

public class DialogHelper {
    private static AlertDialog.Builder buildDialogBuilder(Context context, String title, String cancelText,
                                                          DialogInterface.OnClickListener cancelListener, String confirmText,
                                                          DialogInterface.OnClickListener confirmListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // A button is added only when both its text and its listener are present; for example,
        // empty confirmText or a null confirmListener leaves out the positive button.
        if (!TextUtils.isEmpty(confirmText) && confirmListener != null) {
            builder.setPositiveButton(confirmText, confirmListener);
        }

        if (!TextUtils.isEmpty(cancelText) && cancelListener != null) {
            builder.setNegativeButton(cancelText, cancelListener);
        }

        return builder;
    }

    public static Dialog showConfirmDialog(Context context, String title, String message, String cancelText,
                                           DialogInterface.OnClickListener cancelListener, String confirmText,
                                           DialogInterface.OnClickListener confirmListener) {
        AlertDialog.Builder builder = buildDialogBuilder(context, title, cancelText, cancelListener, confirmText, confirmListener);
        builder.setTitle(title);
        builder.setMessage(message);
        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        // Consume the back key so the dialog can only be closed through its buttons.
        alertDialog.setOnKeyListener(
                new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            return true;
                        }
                        return false;
                    }
                });
        // Any Throwable from show() is caught and logged, so the caller still receives the created
        // dialog even if it was never shown.
        try {
            alertDialog.show();
        } catch (Throwable throwable) {
            Logger.logError("mspl", "showDialog ", throwable);
        }

        return alertDialog;
    }
}
