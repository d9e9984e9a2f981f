/*
 * Keeps the login session in AppConfig and interprets backend replies, where a JSON code of "0"
 * means success. The session lives under the keys login_token, user_name, user_avatar, user_type,
 * expires_date and user_data_update, and every getter reads them back. A user counts as logged in
 * when the stored token is non-empty. clearSession empties the token and expiry and sets the type
 * to "0", but keeps the name and avatar. refreshUserData fetches the profile again and clears the
 * session on an error or a non-success reply. buildLoginBean turns Umeng platform data into a
 * login request.
 */
package app.ad.platform;

import lib.common.base.util.AppConfig;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.RespCommon;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqLoginBean;
import com.galrera.framework.bean.req.ReqUser;
import com.galrera.framework.bean.resp.RespUserInfoBean;
import com.galrera.framework.request.RequestGetUserInfo;
import com.galrera.framework.util.EmptyUtils;

import java.util.Date;
import java.util.Map;

import okhttp3.Call;

public class UserSession {


    /**
     * False when getCode returns null, so empty or unparsable input is never treated as success.
     */
    public static boolean isSuccess(String data) {
        return "0".equals(getCode(data));
    }

    /**
     * The JSON code field of a reply; null for empty input, a parse error or a missing code.
     */
    public static String getCode(String data) {

        try {
            if (!EmptyUtils.isEmpty(data)) {
                RespCommon bean = new Gson().fromJson(data, RespCommon.class);
                return bean.getCode();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * Stores "0", which needsUserDataUpdate reads as false.
     */
    public static void markUserDataStale() {
        AppConfig.getInstance().putString("user_data_update", "0");
    }

    /**
     * Reformats the stored expiry with the given pattern through DateUtils2; returns "" when no
     * expiry is stored or formatting throws.
     */
    public static String formatExpiresDate(String fmt) {
        try {
            String expiresDate = AppConfig.getInstance().readString("expires_date");
            if (EmptyUtils.isNotEmpty(expiresDate)) {
                return DateUtils2.formatDateWithPattern(expiresDate, fmt);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Normalizes the expiry to "yyyy-MM-dd HH:mm:ss", parses it back with the same pattern, and
     * counts days from now with DateUtils2.daysBetween. Returns "0" when no expiry is stored or a
     * step throws.
     */
    public static String getRemainingDays() {
        try {

            String endDate = formatExpiresDate("yyyy-MM-dd HH:mm:ss");
            if (EmptyUtils.isNotEmpty(endDate)) {

                Date endD = DateUtils2.parseDate(endDate, "yyyy-MM-dd HH:mm:ss");
                return String.valueOf(DateUtils2.daysBetween(new Date(), endD));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }


    public static String getAvatar() {
        return AppConfig.getInstance().getString("user_avatar", "");
    }

    public static String getUserName() {
        return AppConfig.getInstance().getString("user_name", "");
    }

    /**
     * Maps gender "男" to "0", "女" to "1", and anything else, including null, to "2". The map must
     * be non-null. LoginUtil overwrites the app id set here.
     */
    public static ReqLoginBean buildLoginBean(Map<String, String> map, String accountType) {
        ReqLoginBean loginBean = new ReqLoginBean();

        String userId = map.get("uid");
        String gender = map.get("gender");
        String iconurl = map.get("iconurl");
        String name = map.get("screen_name");

        loginBean.setAccountType(accountType);
        loginBean.setAvatar(iconurl);
        loginBean.setLoginAccount(userId);
        loginBean.setNickName(name);
        loginBean.setAppId("YOUR_REVISION_APP_ID");


        if ("男".equals(gender)) {
            loginBean.setSex("0");
        } else if ("女".equals(gender)) {
            loginBean.setSex("1");
        } else {
            loginBean.setSex("2");
        }

        return loginBean;
    }

    public static void setAvatar(String avatar) {
        AppConfig.getInstance().putString("user_avatar", avatar);
    }

    public static void setExpiresDate(String endDate) {
        AppConfig.getInstance().putString("expires_date", endDate);
    }

    public static void setUserDataUpdate(String update) {
        AppConfig.getInstance().putString("user_data_update", update);
    }

    public static void setUserName(String userName) {
        AppConfig.getInstance().putString("user_name", userName);
    }

    public static void setUserType(String userType) {
        AppConfig.getInstance().putString("user_type", userType);
    }

    public static void setLoginToken(String token) {
        AppConfig.getInstance().putString("login_token", token);
    }

    public static String getLoginToken() {
        return AppConfig.getInstance().getString("login_token", "");
    }


    /**
     * clearSession stores "", so this turns false after a logout or a failed fetch.
     */
    public static boolean isLoggedIn() {
        String token = AppConfig.getInstance().getString("login_token", "");
        if (EmptyUtils.isNotEmpty(token)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only the exact value "1" means an update is needed; an unset key defaults to "0".
     */
    public static boolean needsUserDataUpdate() {
        String userUpdate = AppConfig.getInstance().getString("user_data_update", "0");
        if ("1".equals(userUpdate)) {
            return true;
        }

        return false;
    }

    /**
     * Only user type "1" counts; clearSession sets "0".
     */
    public static boolean isVipUser() {
        String userType = AppConfig.getInstance().getString("user_type", "");
        if (EmptyUtils.isNotEmpty(userType) && "1".equals(userType)) {
            return true;
        }

        return false;
    }

    /**
     * The name and avatar are kept, so they stay readable after the session is cleared.
     */
    public static void clearSession() {
        setLoginToken("");
        setUserType("0");
        setExpiresDate("");
    }


    /**
     * Takes no callback and only updates stored fields. Unlike LoginUtil's fetches, a reply with a
     * code other than "0" also clears the session, as does a network error.
     */
    public static void refreshUserData() {

        try {
            if (isLoggedIn()) {
                ReqUser reqUser = new ReqUser();
                reqUser.setAppId("YOUR_REVISION_APP_ID");
                reqUser.setToken(getLoginToken());

                RequestGetUserInfo.getUserInfo(reqUser, new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        clearSession();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String respData = ResponseBaseUtils.getRealResponse(response);
                        if (UserSession.isSuccess(respData)) {
                            RespUserInfoBean bean = new Gson().fromJson(respData, RespUserInfoBean.class);
                            RespUserInfoBean.UserInfo userInfo = bean.getData();

                            setUserType(userInfo.getUserType());
                            setExpiresDate(userInfo.getEndDate());
                            setUserName(userInfo.getUserName());
                            setAvatar(userInfo.getAvatar());
                        }else{
                            clearSession();
                        }
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
