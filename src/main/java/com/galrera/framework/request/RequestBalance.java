/*
 * Builds and sends the balance and withdrawal requests. Each static method checks a
 * ReqBalanceBean, signs its parameters and passes the response to the caller's StringCallback.
 * Every method works in the same order: it throws on missing fields, then serializes the
 * parameters (Gson JSON for addWithdraw, an app_id query-style string for the GET calls) and
 * Base64-encodes them into X-Param. It then sets X-CheckSum to the MD5 hex of appId, the current
 * Unix second and X-Param, joined with no separator. The four X-* headers travel with the token
 * header. Calls share no state, because each one builds its own header map.
 */
package com.galrera.framework.request;

import lib.common.base.util.StringUtils2;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.base.CommonUtils;
import com.galrera.framework.bean.req.ReqBalanceBean;
import com.galrera.framework.util.EmptyUtils;
import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.digest.DigestUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;

/**
 * 余额請求
 *
 */
public class RequestBalance {

    /**
     * 申请提现
     *
     * @param bean
     * @param callback
     * @throws Exception
     */
    public static void addWithdraw(final ReqBalanceBean bean, StringCallback callback) throws Exception {
        // Validation runs before any encoding. A bad bean fails at once with an Exception on the
        // calling thread, and no request is sent.
        if (bean == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils2.isEmpty(bean.getAppId())) {
            throw new Exception("appId不能为空");
        }
        if (StringUtils2.isEmpty(bean.getToken())) {
            throw new Exception("token不能为空");
        }
        if (StringUtils2.isEmpty(bean.getAcctName()) || StringUtils2.isEmpty(bean.getAcctNo())) {
            throw new Exception("参数有误不能为空");
        }
        // The amount must lie in (100, 200000]. So 100 is rejected, 101 and 200000 pass, and
        // 200001 is rejected. A null amount is caught first, so the later comparisons never unbox
        // null.
        if (bean.getAmount() == null || bean.getAmount() <= 100 || bean.getAmount() > 200000) {
            throw new Exception("参数有误不能为空");
        }
        //请求参数
        String json = new Gson().toJson(bean);
        //请求头
        Map<String, String> headers = new HashMap<>();
        // Starts as the empty string so the body below is still built if the try block fails
        // before the checksum exists. On success it holds the checksum, not the JSON.
        String resBody = "";
        // The try is needed because getBytes("UTF-8") declares the checked
        // UnsupportedEncodingException. A failure here is only printed, and the request below is
        // still sent with whatever headers were already put.
        try {
            String appId;
            if (EmptyUtils.isNotEmpty(bean.getAppId())) {
                appId = bean.getAppId();
            } else {

                appId = CommonUtils.getMyAppId();
            }
            // Whole seconds since the epoch, because integer division drops the milliseconds:
            // 1234567 ms becomes "1234". The same string is hashed and sent as X-CurTime, so the
            // two always agree.
            String curTime = System.currentTimeMillis() / 1000 + "";
            //将请求参数进行base64编码
            byte[] bytes = Base64.encodeBase64(json.getBytes("UTF-8"));
            // new String(bytes) uses the platform default charset. This does not change the
            // result, because Base64 output is plain ASCII.
            String X_Param = new String(bytes);
            //验证攻击的md5字符串
            String checkHex = DigestUtils.md5Hex(appId + curTime + X_Param);
            // 请求体中发送的是校验和
            resBody = checkHex;
            // X-AppId, X-CurTime and X-Param are exactly the inputs of X-CheckSum. For example,
            // appId "7", time "1234" and param "YXBwX2lkPTc=" are hashed as the single string
            // "71234YXBwX2lkPTc=".
            headers.put("X-Param", X_Param);
            headers.put("X-AppId", appId);
            headers.put("X-CurTime", curTime);
            headers.put("X-CheckSum", checkHex);
            headers.put("Content-Type", "application/json");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The posted body wraps the checksum under "data". The bean's JSON reaches the server only
        // through the X-Param header.
        OkHttpUtils.postString().url("https://app.service.example/api/balance/addWithdraw")
                .content("{\"data\":" + resBody + "}")
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .headers(headers)
                .addHeader("token", EmptyUtils.isNotEmpty(bean.getToken()) ? bean.getToken() : "")
                .build().execute(callback);
    }

    /**
     * 获取提现记录
     *
     * @param bean
     * @param callback
     * @throws Exception
     */
    public static void getWithdraw(final ReqBalanceBean bean, StringCallback callback) throws Exception {
        // Requires the same appId and token as addWithdraw. There are no amount or account checks,
        // because only the app_id is signed here.
        if (bean == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils2.isEmpty(bean.getAppId())) {
            throw new Exception("appId不能为空");
        }
        if (StringUtils2.isEmpty(bean.getToken())) {
            throw new Exception("token不能为空");
        }
        // The signed payload is just "app_id=<id>". For example, "app_id=7" Base64-encodes to
        // "YXBwX2lkPTc=".
        StringBuffer paramsStr = new StringBuffer();
        paramsStr.append("app_id=")
                .append(EmptyUtils.isNotEmpty(bean.getAppId()) ? bean.getAppId() : CommonUtils.getMyAppId());
        //请求头
        Map<String, String> headers = new HashMap<>();
        try {
            String appId;
            if (EmptyUtils.isNotEmpty(bean.getAppId())) {
                appId = bean.getAppId();
            } else {

                appId = CommonUtils.getMyAppId();
            }
            String curTime = System.currentTimeMillis() / 1000 + "";
            //将请求参数进行base64编码
            byte[] bytes = Base64.encodeBase64(paramsStr.toString().getBytes("UTF-8"));
            String X_Param = new String(bytes);
            //验证攻击的md5字符串
            String checkHex = DigestUtils.md5Hex(appId + curTime + X_Param);
            headers.put("X-Param", X_Param);
            headers.put("X-AppId", appId);
            headers.put("X-CurTime", curTime);
            headers.put("X-CheckSum", checkHex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // No query parameters are attached, so this GET carries its input only in the X-Param
        // header.
        OkHttpUtils.get().url("https://app.service.example/api/balance/getWithdraw")
                .headers(headers)
                .addHeader("token", EmptyUtils.isNotEmpty(bean.getToken()) ? bean.getToken() : "")
                .build().execute(callback);
    }

    /**
     * 余额信息
     *
     * @param bean
     * @param callback
     * @throws Exception
     */
    public static void info(final ReqBalanceBean bean, StringCallback callback) throws Exception {
        if (bean == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils2.isEmpty(bean.getAppId())) {
            throw new Exception("appId不能为空");
        }
        if (StringUtils2.isEmpty(bean.getToken())) {
            throw new Exception("token不能为空");
        }
        // Reads bean.getAppId() directly with no fallback. The check above already guarantees it
        // is non-empty.
        StringBuffer paramsStr = new StringBuffer();
        paramsStr.append("app_id=")
                .append(bean.getAppId());
        //请求头
        Map<String, String> headers = new HashMap<>();
        try {
            String appId = bean.getAppId();
            String curTime = System.currentTimeMillis() / 1000 + "";
            //将请求参数进行base64编码
            byte[] bytes = Base64.encodeBase64(paramsStr.toString().getBytes("UTF-8"));
            String X_Param = new String(bytes);
            //验证攻击的md5字符串
            String checkHex = DigestUtils.md5Hex(appId + curTime + X_Param);
            headers.put("X-Param", X_Param);
            headers.put("X-AppId", appId);
            headers.put("X-CurTime", curTime);
            headers.put("X-CheckSum", checkHex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtils.get().url("https://app.service.example/api/balance/info")
                .headers(headers)
                .addHeader("token", EmptyUtils.isNotEmpty(bean.getToken()) ? bean.getToken() : "")
                .build().execute(callback);
    }

    /**
     * 获取余额
     *
     * @param bean
     * @param callback
     * @throws Exception
     */
    public static void getBalance(final ReqBalanceBean bean, StringCallback callback) throws Exception {
        if (bean == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils2.isEmpty(bean.getAppId())) {
            throw new Exception("appId不能为空");
        }
        if (StringUtils2.isEmpty(bean.getToken())) {
            throw new Exception("token不能为空");
        }
        // Builds a query-style payload in fixed order. For example, appId 7, page 1, size 20 and
        // no type give "app_id=7&page_index=1&page_size=20&type=0". Paging and type reach the
        // server only inside X-Param.
        StringBuffer paramsStr = new StringBuffer();
        paramsStr.append("app_id=")
                .append(EmptyUtils.isNotEmpty(bean.getAppId()) ? bean.getAppId() : CommonUtils.getMyAppId())
                .append("&page_index=")
                .append(bean.getPageIndex())
                .append("&page_size=")
                .append(bean.getPageSize())
                .append("&type=")
                .append(EmptyUtils.isNotEmpty(bean.getType()) ? bean.getType() : "0");
        //请求头
        Map<String, String> headers = new HashMap<>();
        try {
            String appId;
            if (EmptyUtils.isNotEmpty(bean.getAppId())) {
                appId = bean.getAppId();
            } else {
                appId = CommonUtils.getMyAppId();
            }
            String curTime = System.currentTimeMillis() / 1000 + "";
            //将请求参数进行base64编码
            byte[] bytes = Base64.encodeBase64(paramsStr.toString().getBytes("UTF-8"));
            String X_Param = new String(bytes);
            //验证攻击的md5字符串
            String checkHex = DigestUtils.md5Hex(appId + curTime + X_Param);
            headers.put("X-Param", X_Param);
            headers.put("X-AppId", appId);
            headers.put("X-CurTime", curTime);
            headers.put("X-CheckSum", checkHex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // As in the other GET calls, no query string is added, and the signed headers and token
        // are the only request input.
        OkHttpUtils.get().url("https://app.service.example/api/balance/getBalance")
                .headers(headers)
                .addHeader("token", EmptyUtils.isNotEmpty(bean.getToken()) ? bean.getToken() : "")
                .build().execute(callback);
    }

}
