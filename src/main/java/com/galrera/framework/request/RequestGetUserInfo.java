/*
 * Sends four kinds of signed GET requests to the user service: bind a referral code, fetch an
 * invite code, fetch user info, and log off the account. Each static method checks the ReqUser
 * fields it needs and throws before any network work if one is missing. It then builds an
 * "app_id=..." string and Base64-encodes it. It signs that with an MD5 checksum over app id, time
 * and payload and sends all of this in X- headers plus a token header. The reply goes to the
 * StringCallback. The methods share no state and can be called in any order.
 */
package com.galrera.framework.request;

import lib.common.base.util.StringUtils2;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;
import com.galrera.framework.base.CommonUtils;
import com.galrera.framework.bean.req.ReqUser;
import com.galrera.framework.util.EmptyUtils;
import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.digest.DigestUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：获取用户信息请求类<br/>
 */
public class RequestGetUserInfo {
    /**
     * 绑定邀请码
     * @param user
     * @param callback
     */
    public static void bindcode (ReqUser user, StringCallback callback) throws Exception {
        // Validation runs first, so a null user or an empty appId, token or referral code surfaces
        // as a thrown Exception and no request is built.
        if (user == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils2.isEmpty(user.getAppId())) {
            throw new Exception("appId不能为空");
        }
        if (StringUtils2.isEmpty(user.getToken())) {
            throw new Exception("token不能为空");
        }
        if (StringUtils2.isEmpty(user.getReferralCode())) {
            throw new Exception("邀请码不能为空");
        }
        // The referral code is appended raw; Base64 encoding below carries any characters, so no
        // URL encoding is applied. The string is sent only inside X-Param, never on the URL.
        String urlParams = new StringBuffer()
                .append("app_id=").append(EmptyUtils.isNotEmpty(user.getAppId())?user.getAppId(): CommonUtils.getMyAppId())
                .append("&referral_code=").append (user.getReferralCode()).toString();
        Map<String,String> headers = new HashMap<String,String> ();
        try {
            String appId = EmptyUtils.isNotEmpty(user.getAppId())?user.getAppId(): CommonUtils.getMyAppId();
            // Seconds since the epoch as a decimal string, e.g. 1700000000123 ms becomes
            // "1700000000".
            String curTime = (System.currentTimeMillis() / 1000) +"";
            // UTF-8 bytes are encoded so non-ASCII referral codes give the same payload on every
            // platform.
            String param = new String(Base64.encodeBase64(urlParams.getBytes("UTF-8")));
            // Concatenates with no separators in the order appId, curTime, param, and takes the
            // lowercase 32-character hex MD5. The receiver must recompute over the same three
            // values and order, so changing any header value also changes this sum.
            String checkSum = DigestUtils.md5Hex(appId + curTime + param);
            headers.put("X-Param", param);
            headers.put("X-AppId", appId);
            headers.put("X-CurTime", curTime);
            headers.put("X-CheckSum", checkSum);
        }catch (Exception e) {
            // Any failure here is only printed and the request still goes out, carrying whichever
            // of the four headers were put before the failure.
            e.printStackTrace();
        }
        // The token header is added after headers(headers) so it is sent together with the signed
        // headers rather than being set before the map is installed.
        GetBuilder getBuilder = OkHttpUtils.get().url ("https://app.service.example/api/user/bindcode");
        /************************************************ 动态追加请求头信息Start *************************************************/
        getBuilder.headers ( headers );
        /************************************************ 动态追加请求头信息End   *************************************************/
        GetBuilder builder = (GetBuilder)(getBuilder.addHeader("token", EmptyUtils.isNotEmpty(user.getToken())?user.getToken():""));
        // Building and executing hands the call to OkHttpUtils. The result, or a network error,
        // arrives through the callback, not through this method's return or throws.
        RequestCall request = builder.build ();
        request.execute (callback);
    }

    /**
     * 获取邀请码
     * @param user
     * @param callback
     * @throws Exception
     */
    public static void getInvitecode (ReqUser user, StringCallback callback) throws Exception {
        // Same checks as bindcode minus the referral code; the signed payload holds only app_id.
        if (user == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils2.isEmpty(user.getAppId())) {
            throw new Exception("appId不能为空");
        }
        if (StringUtils2.isEmpty(user.getToken())) {
            throw new Exception("token不能为空");
        }
        // With one parameter, X-Param is the Base64 of "app_id=" followed by the app id.
        String urlParams = new StringBuffer()
                .append("app_id=").append(EmptyUtils.isNotEmpty(user.getAppId())?user.getAppId(): CommonUtils.getMyAppId()).toString();
        Map<String,String> headers = new HashMap<String,String> ();
        try {
            String appId = EmptyUtils.isNotEmpty(user.getAppId())?user.getAppId(): CommonUtils.getMyAppId();
            String curTime = (System.currentTimeMillis() / 1000) +"";
            String param = new String(Base64.encodeBase64(urlParams.getBytes("UTF-8")));
            String checkSum = DigestUtils.md5Hex(appId + curTime + param);
            headers.put("X-Param", param);
            headers.put("X-AppId", appId);
            headers.put("X-CurTime", curTime);
            headers.put("X-CheckSum", checkSum);
        }catch (Exception e) {
            e.printStackTrace();
        }
        // Only the path differs from the other methods; the signing and token header are
        // identical.
        GetBuilder getBuilder = OkHttpUtils.get().url ("https://app.service.example/api/user/getinvitecode");
        /************************************************ 动态追加请求头信息Start *************************************************/
        getBuilder.headers ( headers );
        /************************************************ 动态追加请求头信息End   *************************************************/
        GetBuilder builder = (GetBuilder)(getBuilder.addHeader("token", EmptyUtils.isNotEmpty(user.getToken())?user.getToken():""));
        RequestCall request = builder.build ();
        request.execute (callback);
    }

    /**
     * 获取用户信息
     * @param user
     * @param callback
     * @throws Exception
     */
    public static void getUserInfo (ReqUser user, StringCallback callback) throws Exception {
        // Requires a non-null user with non-empty appId and token, otherwise throws before any
        // request.
        if (user == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils2.isEmpty(user.getAppId())) {
            throw new Exception("appId不能为空");
        }
        if (StringUtils2.isEmpty(user.getToken())) {
            throw new Exception("token不能为空");
        }
        String urlParams = new StringBuffer()
                .append("app_id=").append(EmptyUtils.isNotEmpty(user.getAppId())?user.getAppId(): CommonUtils.getMyAppId()).toString();
        Map<String,String> headers = new HashMap<String,String> ();
        // Same signing steps as above: seconds timestamp, Base64 payload, MD5 of appId + curTime +
        // param.
        try {
            String appId = EmptyUtils.isNotEmpty(user.getAppId())?user.getAppId(): CommonUtils.getMyAppId();
            String curTime = (System.currentTimeMillis() / 1000) +"";
            String param = new String(Base64.encodeBase64(urlParams.getBytes("UTF-8")));
            String checkSum = DigestUtils.md5Hex(appId + curTime + param);
            headers.put("X-Param", param);
            headers.put("X-AppId", appId);
            headers.put("X-CurTime", curTime);
            headers.put("X-CheckSum", checkSum);
        }catch (Exception e) {
            e.printStackTrace();
        }
        // Fetches the user record; the response body reaches the callback as a String.
        GetBuilder getBuilder = OkHttpUtils.get().url ("https://app.service.example/api/user/get");
        /************************************************ 动态追加请求头信息Start *************************************************/
        getBuilder.headers ( headers );
        /************************************************ 动态追加请求头信息End   *************************************************/
        GetBuilder builder = (GetBuilder)(getBuilder.addHeader("token", EmptyUtils.isNotEmpty(user.getToken())?user.getToken():""));
        RequestCall request = builder.build ();
        request.execute (callback);
    }

    /**
     * 注销账户
     * @param user
     * @param callback
     * @throws Exception
     */
    public static void userLogOff (ReqUser user, StringCallback callback) throws Exception {
        // Log-off uses the same validation and signature as a read, so only the endpoint path
        // distinguishes it.
        if (user == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils2.isEmpty(user.getAppId())) {
            throw new Exception("appId不能为空");
        }
        if (StringUtils2.isEmpty(user.getToken())) {
            throw new Exception("token不能为空");
        }
        String urlParams = new StringBuffer()
                .append("app_id=").append(EmptyUtils.isNotEmpty(user.getAppId())?user.getAppId(): CommonUtils.getMyAppId()).toString();
        Map<String,String> headers = new HashMap<String,String> ();
        // An exception in this block is printed and the request is still sent, possibly with fewer
        // headers.
        try {
            String appId = EmptyUtils.isNotEmpty(user.getAppId())?user.getAppId(): CommonUtils.getMyAppId();
            String curTime = (System.currentTimeMillis() / 1000) +"";
            String param = new String(Base64.encodeBase64(urlParams.getBytes("UTF-8")));
            String checkSum = DigestUtils.md5Hex(appId + curTime + param);
            headers.put("X-Param", param);
            headers.put("X-AppId", appId);
            headers.put("X-CurTime", curTime);
            headers.put("X-CheckSum", checkSum);
        }catch (Exception e) {
            e.printStackTrace();
        }
        GetBuilder getBuilder = OkHttpUtils.get().url ("https://app.service.example/api/user/logoff");
        /************************************************ 动态追加请求头信息Start *************************************************/
        getBuilder.headers ( headers );
        /************************************************ 动态追加请求头信息End   *************************************************/
        GetBuilder builder = (GetBuilder)(getBuilder.addHeader("token", EmptyUtils.isNotEmpty(user.getToken())?user.getToken():""));
        RequestCall request = builder.build ();
        // Returns right after queuing the call; the account change is confirmed only by what the
        // callback receives.
        request.execute (callback);
    }

}
