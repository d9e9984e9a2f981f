// Stand-in for XPopup's confirm popup, shown as a platform AlertDialog: the confirm button calls
// the confirm listener, the cancel button (unless hidden) calls the cancel listener.
package com.lxj.xpopup.impl;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends BasePopupView {
    private final Context context;
    private final CharSequence title;
    private final CharSequence content;
    private final CharSequence cancelBtnText;
    private final CharSequence confirmBtnText;
    private final OnConfirmListener confirmListener;
    private final OnCancelListener cancelListener;
    private final boolean isHideCancel;
    private AlertDialog dialog;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content,
                            CharSequence cancelBtnText, CharSequence confirmBtnText,
                            OnConfirmListener confirmListener, OnCancelListener cancelListener,
                            boolean isHideCancel) {
        this.context = context;
        this.title = title;
        this.content = content;
        this.cancelBtnText = cancelBtnText;
        this.confirmBtnText = confirmBtnText;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.isHideCancel = isHideCancel;
    }

    @Override
    public BasePopupView show() {
        // setCancelable(false) stops back presses and outside touches from closing the dialog,
        // which XPopup allows by default. Empty button texts fall back to the platform OK and
        // Cancel strings.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(content)
            .setCancelable(false)
            .setPositiveButton(TextUtils.isEmpty(confirmBtnText)
                    ? context.getText(android.R.string.ok) : confirmBtnText,
                (d, which) -> {
                    if (confirmListener != null) confirmListener.onConfirm();
                });
        if (!isHideCancel) {
            builder.setNegativeButton(TextUtils.isEmpty(cancelBtnText)
                    ? context.getText(android.R.string.cancel) : cancelBtnText,
                (d, which) -> {
                    if (cancelListener != null) cancelListener.onCancel();
                });
        }
        dialog = builder.show();
        return this;
    }

    @Override
    public void dismiss() {
        // Before show() there is no dialog, so this does nothing.
        if (dialog != null) dialog.dismiss();
    }
}
