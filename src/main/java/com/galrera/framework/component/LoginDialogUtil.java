/*
 * Shows a bottom-sheet login picker with WeChat, QQ and account buttons. loginTypes selects which
 * buttons become visible. Each button calls the matching LoginListener method and then closes the
 * dialog. The cancel button only closes the dialog.
 */
package com.galrera.framework.component;

import lib.common.base.util.StringUtils2;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrera.framework.R;

public class LoginDialogUtil {

    /**
     * There is one callback per login button. The implementation must be non-null, because the
     * button handlers call it without any check.
     */
    public interface LoginListener{
        void loginFromWX();
        void loginFromQQ();
        void loginFromAccount();
    }

    public static void showLoginDialog(Activity context, String[] loginTypes, LoginListener loginListener) {
        final Dialog mDialog = new Dialog(context, R.style.BottomDialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_layout_login_base, null, false);
        LinearLayout loginLayout1 = contentView.findViewById(R.id.dlg_login_wx);
        LinearLayout loginLayout2 = contentView.findViewById(R.id.dlg_login_qq);
        LinearLayout loginLayout3 = contentView.findViewById(R.id.dlg_login_account);

        // Only the strings "weixin", "qq" and "phone" have any effect. Other values are ignored,
        // and repeated values simply set VISIBLE again. This branch only ever sets VISIBLE, so a
        // button absent from loginTypes keeps the visibility its layout gives it. A null or empty
        // array shows all three buttons.
        if(loginTypes != null && loginTypes.length != 0){
            for(int i = 0; i < loginTypes.length; i++){
                String type = loginTypes[i];
                if(StringUtils2.isEqual(type, "weixin")){
                    loginLayout1.setVisibility(View.VISIBLE);
                }else if(StringUtils2.isEqual(type, "qq")){
                    loginLayout2.setVisibility(View.VISIBLE);
                }else if(StringUtils2.isEqual(type, "phone")){
                    loginLayout3.setVisibility(View.VISIBLE);
                }
            }
        }else {
            loginLayout1.setVisibility(View.VISIBLE);
            loginLayout2.setVisibility(View.VISIBLE);
            loginLayout3.setVisibility(View.VISIBLE);
        }
        TextView evaluate_cancel = contentView.findViewById(R.id.dlg_login_cancel);
        evaluate_cancel.setOnClickListener(v -> mDialog.dismiss());
        // The callback runs before dismiss. An exception thrown from the callback therefore leaves
        // the dialog open.
        loginLayout1.setOnClickListener(v -> {
            loginListener.loginFromWX();
            mDialog.dismiss();
        });
        loginLayout2.setOnClickListener(v -> {
            loginListener.loginFromQQ();
            mDialog.dismiss();
        });
        loginLayout3.setOnClickListener(v -> {
            loginListener.loginFromAccount();
            mDialog.dismiss();
        });
        // The view is inflated without a parent, so its layout params exist only after
        // setContentView. After that, the width is forced to the full screen width.
        mDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        mDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        mDialog.show();
    }

}
