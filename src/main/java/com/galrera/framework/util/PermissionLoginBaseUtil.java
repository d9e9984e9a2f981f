/*
 * Gates login when neither supported third-party login client is available, and always reports the
 * outcome through the listener unless the user is sent to settings. Calls pass straight through
 * when both login init flags are off, when either client check succeeds, or when the OS is below
 * Android M. Otherwise, if the installed-apps permission is missing, an explanation dialog leads
 * into a runtime request. A denial count kept in AppConfig under "login_denied" grows with each
 * denial, and from two denials on only a go-to-settings dialog is shown.
 */
package com.galrera.framework.util;

import lib.common.base.util.AppConfig;

import android.app.Activity;
import android.os.Build;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.PermissionUtils;
import com.lxj.xpopup.XPopup;
import com.galrera.framework.base.BaseUtils;
import com.galrera.framework.pay.InitPayConfig;

import java.util.List;

public class PermissionLoginBaseUtil {
    /**
     * The single permission checked and requested by check.
     */
    public static final String[] permissions = new String[]{"com.android.permission.GET_INSTALLED_APPS"};

    public interface PermissionListener {
        void allow(boolean result);
    }

    public static void check(
        final Activity activity,
        String content,
        PermissionListener permissionListener) {
        // With both InitPayConfig login flags false there is no login to gate, so the call is
        // allowed at once.
        if (!InitPayConfig.WX_LOGIN_INIT_FLAG && !InitPayConfig.QQ_LOGIN_INIT_FLAG) {
            permissionListener.allow(true);
            return;
        }
        if (!BaseUtils.isQQClientAvailable(activity)
            && !BaseUtils.isWeixinAvilible(activity)) {
            // Below Android M there are no runtime permissions, so the else branch allows.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (PermissionUtils.isGranted(permissions)) {
                    permissionListener.allow(true);
                } else {
                    // The count is read once and captured by the lambdas. onDenied stores denied +
                    // 1, e.g. 0→1, then 1→2, after which the next call goes to the settings
                    // dialog.
                    int denied = AppConfig.getInstance().getInt("login_denied",
                        0);
                    if (denied >= 2) {
                        // The first callback opens the app's settings page without notifying the
                        // listener; the second reports false.
                        new XPopup.Builder(activity)
                            .asConfirm("温馨提示",
                                "你已多次拒绝申请权限，请手动开启读取应用列表权限后操作", "暂不使用",
                                "去获取权限", () -> {
                                    PermissionUtils.launchAppDetailsSettings();
                                }, () -> {
                                    permissionListener.allow(false);
                                }, false)
                            .show();
                        // Return so the normal request dialog is not shown as well.
                        return;
                    }
                    new XPopup.Builder(activity).asConfirm("温馨提示",
                            content, "暂不使用",
                            "去开启", () -> {
                                PermissionUtils
                                    .permission(
                                        permissions)
                                    .callback(
                                        new PermissionUtils.FullCallback() {

                                            @Override
                                            public void onDenied(
                                                @NonNull List<String> deniedForeverList,
                                                @NonNull List<String> deniedList) {
                                                // Only denials change the counter; nothing in this
                                                // code resets it after a later grant.
                                                permissionListener.allow(false);
                                                AppConfig.getInstance()
                                                    .putInt(
                                                        "login_denied",
                                                        denied + 1);
                                            }

                                            @Override
                                            public void onGranted(
                                                @NonNull List<String> permissionsGranted) {
                                                permissionListener
                                                    .allow(true);
                                            }
                                        })
                                    .request();
                            }, () -> {
                                permissionListener.allow(false);
                            }, false)
                        .show();
                }
            } else {
                permissionListener.allow(true);
            }
        } else {
            permissionListener.allow(true);
        }
    }
}
