/*
 * Sends signed requests about per-user functions: update a function's use count, list the user's
 * functions, or fetch one by product code. Each method checks the ReqUserFuction fields it needs,
 * including a required token, and throws before building anything. It then signs the parameters
 * with the same X-Param/X-AppId/X-CurTime/X-CheckSum header scheme as the other request classes.
 * Responses arrive through the StringCallback. No state is kept between calls.
 */
package com.galrera.framework.request;

import lib.common.base.util.StringUtils2;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.base.CommonUtils;
import com.galrera.framework.bean.req.ReqUserFuction;
import com.galrera.framework.util.EmptyUtils;
import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.digest.DigestUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Every method requires a non-empty token, so the empty-string token fallback is only a default
 * and is never what gets sent.
 */
public class RequestUserFuction {
    /**
     * Sends a POST that sets the use count of one function and requires appId, token, a positive
     * funcId and a positive useNum. The inputs travel only in the signed X-Param header; no body
     * or form fields are added.
     */
    public static void editUseNum(ReqUserFuction reqBean, StringCallback callback) throws Exception {
        String token="";
        if (reqBean == null){
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils2.isEmpty(reqBean.getAppId())){
            throw new Exception("appId不能为空");
        }
        if (StringUtils2.isEmpty(reqBean.getToken())){
            throw new Exception("token不能为空");
        }
        // The null test must come before the comparison with 0L, because unboxing a null would
        // throw NullPointerException instead of the clearer message.
        if (reqBean.getFuncId() == null ||reqBean.getFuncId() <= 0L){
            throw new Exception("功能id无效");
        }
        // useNum must be at least 1 after intValue() truncation; zero or negative values are
        // rejected.
        if (reqBean.getUseNum() == null ||reqBean.getUseNum().intValue() <= 0){
            throw new Exception("使用次数无效");
        }

        // For example, funcId 7 and useNum 2 give "app_id=a1&func_id=7&use_num=2", which is
        // Base64-encoded into X-Param and signed.
        StringBuffer param=new StringBuffer();
        param.append("app_id=").append(
                EmptyUtils.isNotEmpty(reqBean.getAppId())?reqBean.getAppId():
                        CommonUtils.getMyAppId())
                .append("&func_id=").append(reqBean.getFuncId()+"")
                .append("&use_num=").append(reqBean.getUseNum()+"");

        Map<String, String> headers=new HashMap<>();
        try {
            String appId=EmptyUtils.isNotEmpty(reqBean.getAppId())?reqBean.getAppId():
                    CommonUtils.getMyAppId();
            String curTime=""+System.currentTimeMillis()/1000;
            String params=new String(Base64.encodeBase64(param.toString().getBytes("UTF-8")));

            String str = appId+curTime+params;
            String checkSum= DigestUtils.md5Hex(str);

            headers.put("X-Param",params);
            headers.put("X-AppId",appId);
            headers.put("X-CurTime",curTime);
            headers.put("X-CheckSum",checkSum);

        } catch (Exception e) {
            e.printStackTrace();
        }

        OkHttpUtils
                .post()
                .url("https://app.example/api/user/func/editUseNum")
                .headers(headers)
                .addHeader("token",EmptyUtils.isNotEmpty(reqBean.getToken())?reqBean.getToken():token)
                .build()
                .execute(callback);
    }

    /**
     * Lists the user's functions; only app_id is signed, and the token header identifies the user.
     */
    public static void getUserFunctionList(ReqUserFuction reqBean, StringCallback callback) throws Exception {
        String token="";
        if (reqBean == null){
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils2.isEmpty(reqBean.getAppId())){
            throw new Exception("appId不能为空");
        }
        if (StringUtils2.isEmpty(reqBean.getToken())){
            throw new Exception("token不能为空");
        }

        StringBuffer param=new StringBuffer();
        param.append("app_id=").append(
                EmptyUtils.isNotEmpty(reqBean.getAppId())?reqBean.getAppId():
                        CommonUtils.getMyAppId());

        Map<String, String> headers=new HashMap<>();
        try {
            String appId=EmptyUtils.isNotEmpty(reqBean.getAppId())?reqBean.getAppId():
                    CommonUtils.getMyAppId();
            String curTime=""+System.currentTimeMillis()/1000;
            String params=new String(Base64.encodeBase64(param.toString().getBytes("UTF-8")));

            String str = appId+curTime+params;
            String checkSum= DigestUtils.md5Hex(str);

            headers.put("X-Param",params);
            headers.put("X-AppId",appId);
            headers.put("X-CurTime",curTime);
            headers.put("X-CheckSum",checkSum);

        } catch (Exception e) {
            e.printStackTrace();
        }

        OkHttpUtils
                .get()
                .url("https://app.example/api/user/func/getUserFunctionList")
                .headers(headers)
                .addHeader("token",EmptyUtils.isNotEmpty(reqBean.getToken())?reqBean.getToken():token)
                .build()
                .execute(callback);
    }

    /**
     * Fetches one function by product code; it requires appId, token and productCode.
     */
    public static void getUserFunction(ReqUserFuction reqBean, StringCallback callback) throws Exception {
        String token="";
        if (reqBean == null){
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils2.isEmpty(reqBean.getAppId())){
            throw new Exception("appId不能为空");
        }
        if (StringUtils2.isEmpty(reqBean.getToken())){
            throw new Exception("token不能为空");
        }
        if (StringUtils2.isEmpty(reqBean.getProductCode())){
            throw new Exception("功能标识不能为空");
        }

        // productCode has already been checked as non-empty, so it is appended directly with no
        // fallback, for example "app_id=a1&product_code=P1".
        StringBuffer param=new StringBuffer();
        param.append("app_id=").append(
                EmptyUtils.isNotEmpty(reqBean.getAppId())?reqBean.getAppId():
                        CommonUtils.getMyAppId())
                .append("&product_code=").append(reqBean.getProductCode());

        Map<String, String> headers=new HashMap<>();
        try {
            String appId=EmptyUtils.isNotEmpty(reqBean.getAppId())?reqBean.getAppId():
                    CommonUtils.getMyAppId();
            String curTime=""+System.currentTimeMillis()/1000;
            String params=new String(Base64.encodeBase64(param.toString().getBytes("UTF-8")));

            String str = appId+curTime+params;
            String checkSum= DigestUtils.md5Hex(str);

            headers.put("X-Param",params);
            headers.put("X-AppId",appId);
            headers.put("X-CurTime",curTime);
            headers.put("X-CheckSum",checkSum);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Uses GET like the list call; only editUseNum uses POST.
        OkHttpUtils
                .get()
                .url("https://app.example/api/user/func/getUserFunction")
                .headers(headers)
                .addHeader("token",EmptyUtils.isNotEmpty(reqBean.getToken())?reqBean.getToken():token)
                .build()
                .execute(callback);
    }
}
