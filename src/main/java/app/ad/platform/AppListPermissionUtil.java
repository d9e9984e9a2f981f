/*
 * Decides whether a feature that needs the installed-apps permission may go ahead, and answers
 * through PermissionCallback.allow. It answers true at once when neither the WeChat nor the QQ
 * login flag in InitPayConfig is set, when BaseUtils reports a QQ or WeChat client, below Android
 * M, or when the permission is already granted. Otherwise it shows a dialog that runs the system
 * request. After two recorded denials it shows a dialog that opens the app settings screen
 * instead. The denial count is kept in AppConfig under "denied", so it carries across calls.
 */
package app.ad.platform;

import app.ui.widget.dialog.ConfirmDialog;

import lib.common.base.util.AppConfig;

import android.app.Activity;
import android.os.Build;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.PermissionUtils;
import com.galrera.framework.base.BaseUtils;
import com.galrera.framework.pay.InitPayConfig;

import java.util.List;

public class AppListPermissionUtil {

    /**
     * The same array is used both to check the grant and to request it, so the two always agree.
     */
    public static final String[] APP_LIST_PERMISSIONS = {
            "com.android.permission.GET_INSTALLED_APPS"};


    /**
     * The receiver proceeds only when agree is true; false means the user declined or skipped.
     */
    public interface PermissionCallback {
        void allow(boolean agree);
    }

    public static void checkAppListPermission(Activity activity, String msg, PermissionCallback listener) {


        // With neither login flag set, the permission is not needed here, so the caller is allowed
        // through without any dialog.
        if (!InitPayConfig.WX_LOGIN_INIT_FLAG && !InitPayConfig.QQ_LOGIN_INIT_FLAG) {
            listener.allow(true);
            return;
        }

        if (BaseUtils.isQQClientAvailable(activity) || BaseUtils.isWeixinAvilible(activity)) {
            listener.allow(true);
            return;
        }


        // Runtime permissions exist only from API 23; older devices fall to the else branch and
        // are allowed directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {


            if (PermissionUtils.isGranted(APP_LIST_PERMISSIONS)) {
                listener.allow(true);
                return;
            }


            // Read once, before the dialog, and captured by onDenied, so the stored value becomes
            // this number plus one. Example: 0 is stored as 1 after the first denial, and as 2
            // after the second; the third call then shows the settings dialog.
            int denied = AppConfig.getInstance().getInt("denied", 0);

            // From two denials on, the system request is no longer offered; "去开启" opens the app
            // details screen, and only "暂不使用" reports false.
            if (denied >= 2) {
                ConfirmDialog.show(activity, "温馨提示", "你已多次拒绝申请权限，请手动开启读取应用列表权限后操作", "去开启",
                        (dialog, which) -> PermissionUtils.launchAppDetailsSettings(), "暂不使用",
                        (dialog, which) -> {
                            listener.allow(false);
                        })
                        .setCancelable(true);
            } else {

                // The caller's msg explains why the permission is needed; the positive button
                // starts the actual system request.
                ConfirmDialog.show(activity, "温馨提示", msg, "去获取权限",
                        (dialog, which) -> PermissionUtils.permission(APP_LIST_PERMISSIONS).callback(new PermissionUtils.FullCallback() {
                            @Override
                            public void onGranted(@NonNull List<String> permissionsGranted) {
                                listener.allow(true);
                            }

                            @Override
                            public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {
                                listener.allow(false);
                                // The count only grows: onGranted does not reset it.
                                AppConfig.getInstance().putInt("denied", denied + 1);
                            }
                        })
                                .request(), "暂不使用", (dialog1, which1) -> listener.allow(false))
                        .setCancelable(true);
            }


        } else {
            listener.allow(true);
        }


    }

}
