/*
 * Drives sign-in against the backend and keeps the returned profile in UserSession. startLogin
 * first passes through AppListPermissionUtil, then opens LoginBaseActivity for a result with
 * request code 2457. loginListener offers an account path and QQ/WeChat paths; the last two fetch
 * platform user info through Umeng's UMShareAPI into authListener. authListener.onComplete builds
 * a ReqLoginBean, and sendLogin/doLogin post it. A reply with code "0" stores the token and
 * triggers loadUserInfo, which saves the profile and reports to the LoginCallback. The listeners
 * read the shared static activity, fragment, toast helper and callback through getters, and check
 * the toast helper and callback for null before use.
 */
package app.ad.platform;

import lib.common.base.util.AppConfig;
import widget.prompt.dialog.ToastHelper;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqLoginBean;
import com.galrera.framework.bean.req.ReqUser;
import com.galrera.framework.bean.resp.RespLoginBean;
import com.galrera.framework.bean.resp.RespUserInfoBean;
import com.galrera.framework.component.LoginDialogUtil;
import com.galrera.framework.request.RequestGetUserInfo;
import com.galrera.framework.request.RequestLogin;
import com.galrera.framework.ui.LoginBaseActivity;

import java.util.Map;

import okhttp3.Call;

public class LoginUtil {

    private static final String TAG = "LoginUtil";
    /**
     * Context that loginListener launches from and passes to every UMShareAPI call.
     */
    private static Activity activity;
    /**
     * When non-null, activity results go to this fragment instead of the activity.
     */
    private static Fragment fragment;
    private static ToastHelper toastHelper;
    /**
     * Receives the profile or an error message from authListener and loadUserInfo; both check it
     * for null first.
     */
    private static LoginCallback loginCallback;

    /**
     * onSuccess carries the profile parsed from the server; error carries a user-facing message.
     */
    public interface LoginCallback {
        void onSuccess(RespUserInfoBean.UserInfo userInfo);

        void error(String msg);
    }

    /**
     * Does nothing when no token is stored. Otherwise it requests the profile with the stored
     * token. A network error reports a timeout message and clears the session. A code "0" reply
     * copies name, avatar, type and end date into UserSession, then calls onSuccess. Any other
     * code calls neither method. The parameter shadows the static field and is used without a null
     * check, so callers must pass one.
     */
    public static void fetchUserInfo(LoginCallback loginCallback) {
        try {
            if (UserSession.isLoggedIn()) {
                ReqUser reqUser = new ReqUser();
                reqUser.setToken(UserSession.getLoginToken());
                reqUser.setAppId("YOUR_APP_ID");

                RequestGetUserInfo.getUserInfo(reqUser, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loginCallback.error("登陆超时,请稍后重试...");
                        UserSession.clearSession();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String result = ResponseBaseUtils.getRealResponse(response);
                        Log.d(TAG, "getUserInfo resp:" + result);
                        // Success means the reply's JSON code is "0"; see UserSession.isSuccess.
                        if (UserSession.isSuccess(result)) {
                            RespUserInfoBean respUserInfoBean = new Gson().fromJson(result, RespUserInfoBean.class);
                            RespUserInfoBean.UserInfo respUserInfo = respUserInfoBean.getData();

                            UserSession.setUserName(respUserInfo.getUserName());
                            UserSession.setAvatar(respUserInfo.getAvatar());
                            UserSession.setUserType(respUserInfo.getUserType());
                            UserSession.setExpiresDate(respUserInfo.getEndDate());
                            loginCallback.onSuccess(respUserInfo);
                        }
                    }
                });
            }
        } catch (Exception e) {
            // Catches only exceptions thrown while the request is being built and sent; the
            // callbacks run later.
            e.printStackTrace();
        }

    }


    public static Activity getActivity() {
        return activity;
    }

    public static UMAuthListener getAuthListener() {
        return authListener;
    }

    public static ToastHelper getToastHelper() {
        return toastHelper;
    }

    public static Fragment getFragment() {
        return fragment;
    }

    public static LoginCallback getLoginCallback() {
        return loginCallback;
    }

    /**
     * Bridges LoginDialogUtil's choices to the three login paths, using the shared static
     * activity, fragment and toast helper.
     */
    private static LoginDialogUtil.LoginListener loginListener = new LoginDialogUtil.LoginListener() {

        @Override
        public void loginFromAccount() {
            // Same intent as startLogin but without the channel, version and platform extras.
            Intent intent = new Intent(getActivity(), LoginBaseActivity.class);
            intent.putExtra("myAppId", "YOUR_APP_ID");
            intent.putExtra("requestCode", 2457);
            intent.putExtra("resultKey", "resultKey");

            if (getFragment() != null) {
                getFragment().startActivityForResult(intent, 2457);
            } else {
                getActivity().startActivityForResult(intent, 2457);
            }
        }


        @Override
        public void loginFromQQ() {
            // Only the QQ path is also gated by LoginChecker.checkQqLogin; the WeChat path checks
            // only that the app is installed.
            if (LoginChecker.checkQqLogin(getActivity())) {
                if (UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.QQ)) {

                    UMShareConfig config = new UMShareConfig();

                    // Set on the shared UMShareAPI instance before getPlatformInfo, so this fetch
                    // asks for authorization first.
                    config.isNeedAuthOnGetUserInfo(true);
                    UMShareAPI.get(getActivity()).setShareConfig(config);

                    // The outcome arrives asynchronously in authListener.
                    UMShareAPI.get(getActivity()).getPlatformInfo(getActivity(), SHARE_MEDIA.QQ, authListener);

                } else {
                    getToastHelper().showToast("请先安装QQ!");
                }
            }

        }

        @Override
        public void loginFromWX() {

            if (UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {

                UMShareConfig config = new UMShareConfig();

                config.isNeedAuthOnGetUserInfo(true);
                UMShareAPI.get(getActivity()).setShareConfig(config);

                UMShareAPI.get(getActivity()).getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, authListener);

            } else {
                getToastHelper().showToast("请先安装微信!");
            }

        }
    };

    /**
     * Shows a loading indicator on start and dismisses it in each of the three end callbacks; only
     * onComplete continues to the backend login.
     */
    private static UMAuthListener authListener = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {

            if (getToastHelper() != null) {
                getToastHelper().showLoading("正在登录中...");
            }
            Log.d(TAG, "onStart" + platform);
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            if (getToastHelper() != null) {
                getToastHelper().dismiss();
            }
            Log.d(TAG, "onComplete map keys" + (data == null ? null : data.keySet()));
            Log.d(TAG, "onComplete" + platform.toString());
            // Defaults to "2"; only a platform named "QQ" becomes "3". The WEIXIN branch is empty,
            // so WeChat and any other platform keep "2".
            String accountType = "2"; // 2 微信 3 QQ
            if ("QQ".equals(platform.toString())) {
                accountType = "3";
            } else if ("WEIXIN".equals(platform.toString())) {
            }

            // buildLoginBean reads uid, gender, iconurl and screen_name from the platform data
            // map.
            ReqLoginBean loginBean = UserSession.buildLoginBean(data, accountType);

            // Replaces the app id that buildLoginBean set.
            loginBean.setAppId("YOUR_APP_ID");
            // Uses the "app_channel_no" setting with the default "Umeng"; startLogin reads the
            // same key with a different default.
            loginBean.setChannelNo(AppConfig.getInstance().getString("app_channel_no", "Umeng"));
            sendLogin(loginBean);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            if (getToastHelper() != null) {
                getToastHelper().dismiss();
            }
            // A platform error is reported to the callback; onCancel only dismisses the loading
            // indicator.
            if (getLoginCallback() != null) {
                getLoginCallback().error("登陆超时,请稍后重试...");
            }
            Log.d(TAG, "onError" + platform);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            if (getToastHelper() != null) {
                getToastHelper().dismiss();
            }
            Log.d(TAG, "onCancel" + platform);
        }
    };


    /**
     * Public entry for posting a prepared login request.
     */
    public static void sendLogin(ReqLoginBean loginBean) {
        doLogin(loginBean);
    }

    /**
     * Called by doLogin after the token has been stored, so loadUserInfo sees the user as logged
     * in.
     */
    public static void onLoginSuccess() {
        loadUserInfo();
    }

    /**
     * Same flow as fetchUserInfo, but reports to the static callback and skips it when null.
     */
    private static void loadUserInfo() {

        try {
            if (UserSession.isLoggedIn()) {
                ReqUser reqUser = new ReqUser();
                reqUser.setToken(UserSession.getLoginToken());
                reqUser.setAppId("YOUR_APP_ID");

                RequestGetUserInfo.getUserInfo(reqUser, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (getLoginCallback() != null) {
                            getLoginCallback().error("登陆超时,请稍后重试...");
                        }
                        UserSession.clearSession();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String respData = ResponseBaseUtils.getRealResponse(response);
                        Log.d(TAG, "getUserInfo resp:" + respData);
                        if (UserSession.isSuccess(respData)) {

                            RespUserInfoBean respUserInfoBean = new Gson().fromJson(respData, RespUserInfoBean.class);
                            RespUserInfoBean.UserInfo respUserInfo = respUserInfoBean.getData();

                            UserSession.setUserName(respUserInfo.getUserName());
                            UserSession.setAvatar(respUserInfo.getAvatar());
                            UserSession.setUserType(respUserInfo.getUserType());
                            UserSession.setExpiresDate(respUserInfo.getEndDate());

                            if (getLoginCallback() != null) {
                                getLoginCallback().onSuccess(respUserInfo);
                            }
                        }
                    }
                });

            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * A network error only shows a toast; the LoginCallback is not told. On code "0" it shows
     * "登录成功" for 300 ms, stores the token and loads the profile. Otherwise it shows the server's
     * msg for 300 ms.
     */
    private static void doLogin(ReqLoginBean loginBean) {

        try {

            RequestLogin.login(loginBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "sendLogin onError = " + e.getMessage());
                    if (getToastHelper() != null) {
                        getToastHelper().showToast("登陆超时,请稍后重试...");
                    }
                }

                @Override
                public void onResponse(String response, int id) {
                    String data = ResponseBaseUtils.getRealResponse(response);
                    Log.e(TAG, "sendLogin onResponse received");
                    // Parsed before the code check so that bean.getMsg is available for the
                    // failure toast.
                    RespLoginBean bean = new Gson().fromJson(data, RespLoginBean.class);

                    if (UserSession.isSuccess(data)) {
                        if (getToastHelper() != null) {
                            getToastHelper().showTimedToast("登录成功", 300L);
                        }
                        // Must come before onLoginSuccess, because loadUserInfo returns early when
                        // no token is stored.
                        UserSession.setLoginToken(bean.getData());
                        LoginUtil.onLoginSuccess();
                    } else {
                        if (getToastHelper() != null) {
                            getToastHelper().showTimedToast(bean.getMsg(), 300L);
                        }
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    // 启动登陆界面
    public static void startLogin(Activity activity, Fragment fragment) {


        // The activity is launched only when the permission check answers true. The result arrives
        // in onActivityResult of the fragment or the activity with request code 2457.
        AppListPermissionUtil.checkAppListPermission(activity,
                "登录功能需要读取应用列表，用于微信/QQ三方登录，是否申请？",
                new AppListPermissionUtil.PermissionCallback() {

                    @Override
                    public void allow(boolean agree) {

                        if (agree) {
                            Intent intent = new Intent(activity, LoginBaseActivity.class);
                            intent.putExtra("myAppId", "YOUR_APP_ID");
                            intent.putExtra("requestCode", 2457);
                            intent.putExtra("resultKey", "resultKey");
                            intent.putExtra("channelNo", AppConfig.getInstance().getString("app_channel_no", "huawei"));
                            intent.putExtra("appVersion", "1.2.3");
                            intent.putExtra("platform", "android");

                            // A non-null fragment takes precedence, so its onActivityResult
                            // receives the result instead of the activity's.
                            if (fragment != null) {
                                fragment.startActivityForResult(intent, 2457);
                            } else {
                                activity.startActivityForResult(intent, 2457);
                            }
                        }

                    }


                });


    }

}
