/*
 * Wraps AlertDialog with two static factories. create fills in the title, message and both buttons
 * of a new dialog without showing it. show calls create, shows the dialog and returns it, so the
 * caller can dismiss it later.
 */
package app.ui.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The app's two-button confirm dialog: create builds it, show builds and shows it.
 */
public class ConfirmDialog extends AlertDialog {

    /**
     * Protected, so code outside subclasses and this package obtains dialogs through the
     * factories.
     */
    protected ConfirmDialog(Context context) {
        super(context);
    }

    public static ConfirmDialog create(Context context, String title, String message,
                                       String positiveText, DialogInterface.OnClickListener positiveListener,
                                       String negativeText, DialogInterface.OnClickListener negativeListener) {
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        // Positive and negative buttons take their text and listener from the arguments in the
        // same order as the parameters.
        dialog.setButton(BUTTON_POSITIVE, positiveText, positiveListener);
        dialog.setButton(BUTTON_NEGATIVE, negativeText, negativeListener);
        return dialog;
    }

    public static ConfirmDialog show(Context context, String title, String message,
                                     String positiveText, DialogInterface.OnClickListener positiveListener,
                                     String negativeText, DialogInterface.OnClickListener negativeListener) {
        // Showing needs a context that can host a window, typically an Activity, and has to run on
        // the UI thread.
        ConfirmDialog dialog = create(context, title, message, positiveText, positiveListener, negativeText, negativeListener);
        dialog.show();
        return dialog;
    }
}
