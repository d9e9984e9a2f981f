/*
 * Sends signed GET requests for rate and price data: gold, bank rate, currency, exchange, LPR,
 * rate list, currency rate, oil price and income tax. Each static method checks the ReqUsdBean
 * fields its endpoint needs and throws a plain Exception before any request is built. It then
 * writes those fields as "app_id=...&key=value", Base64-encodes that text, and hashes app id +
 * Unix seconds + encoded text with MD5. The four values go out as X-Param, X-AppId, X-CurTime and
 * X-CheckSum, plus a token header. The GET has no query string, so the server reads its inputs
 * only from X-Param, and results come back only through the StringCallback.
 */
package com.galrera.framework.request;

import lib.common.base.util.StringUtils2;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.base.CommonUtils;
import com.galrera.framework.bean.req.ReqUsdBean;
import com.galrera.framework.util.EmptyUtils;
import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.digest.DigestUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no state; every method repeats the same steps: validate, build the parameter string, sign,
 * send. A change to the signing scheme has to be made in each method.
 */
public class RequestUsd {
    /**
     * Asks for gold data for one shop and needs a non-empty appId and shopCode. It returns as soon
     * as OkHttpUtils has taken the request, and the response body reaches callback as a string. It
     * throws only from validation, so a thrown Exception means nothing was sent.
     */
    public static void gold(ReqUsdBean reqBean, StringCallback callback) throws Exception {
        // Fallback value for the token header when the bean has none, so the header is always sent
        // even if it is empty.
        String token="";
        if (reqBean == null){
            throw new Exception("请求参数不能为空");
        }
        // Validation runs before anything is built, so a missing field costs no clock read,
        // hashing or network call.
        if (StringUtils2.isEmpty(reqBean.getAppId())){
            throw new Exception("appId不能为空");
        }
        if (StringUtils2.isEmpty(reqBean.getShopCode())){
            throw new Exception("shopCode不能为空");
        }

        StringBuffer param=new StringBuffer();
        // Values are appended as they are, without URL-encoding. For example, appId "a1" and
        // shopCode "S9" give "app_id=a1&shopCode=S9", and that exact text is what gets
        // Base64-encoded and signed.
        param.append("app_id=").append(
                EmptyUtils.isNotEmpty(reqBean.getAppId())?reqBean.getAppId():
                        CommonUtils.getMyAppId())
                .append("&shopCode=").append(EmptyUtils.isNotEmpty(reqBean.getShopCode())?reqBean.getShopCode():"");

        Map<String, String> headers=new HashMap<>();
        try {
            // Worked out the same way as the app_id in param, so X-AppId and the app_id inside
            // X-Param always match.
            String appId=EmptyUtils.isNotEmpty(reqBean.getAppId())?reqBean.getAppId():
                    CommonUtils.getMyAppId();
            // Whole seconds, because integer division drops the milliseconds: 1234567 ms becomes
            // "1234". The same string is both hashed and sent as X-CurTime, so they cannot drift
            // apart.
            String curTime=""+System.currentTimeMillis()/1000;
            // getBytes("UTF-8") is what makes this block handle a checked exception. encodeBase64
            // returns unchunked standard Base64, so the header value has no line breaks.
            String params=new String(Base64.encodeBase64(param.toString().getBytes("UTF-8")));

            // The three parts are joined with no separators, in the order app id, time,
            // parameters. A receiver must rebuild exactly "a1"+"1234"+params to check the
            // 32-character lowercase hex digest that md5Hex returns.
            String str = appId+curTime+params;
            String checkSum= DigestUtils.md5Hex(str);

            headers.put("X-Param",params);
            headers.put("X-AppId",appId);
            headers.put("X-CurTime",curTime);
            headers.put("X-CheckSum",checkSum);

        } catch (Exception e) {
            // Any failure in the block only prints a stack trace; the request below is still sent
            // with whatever headers were put before the failure, possibly none.
            e.printStackTrace();
        }

        // addHeader runs after headers(headers), so the token is added into that same map and is
        // not dropped when the map is set.
        OkHttpUtils
                .get()
                .url("https://app.example/api/usd/gold")
                .headers(headers)
                .addHeader("token",EmptyUtils.isNotEmpty(reqBean.getToken())?reqBean.getToken():token)
                .build()
                .execute(callback);
    }

    /**
     * Same flow as gold, but the second required field is bankCode, signed as
     * "app_id=a1&bankCode=B1".
     */
    public static void bankrate(ReqUsdBean reqBean, StringCallback callback) throws Exception {
        String token="";
        if (reqBean == null){
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils2.isEmpty(reqBean.getAppId())){
            throw new Exception("appId不能为空");
        }
        // The message names "bankcode" in lower case while the parameter key below is "bankCode";
        // only the key reaches the server.
        if (StringUtils2.isEmpty(reqBean.getBankCode())){
            throw new Exception("bankcode不能为空");
        }

        // With appId and bankCode already checked as non-empty, the signed text always has both
        // keys with values.
        StringBuffer param=new StringBuffer();
        param.append("app_id=").append(
                EmptyUtils.isNotEmpty(reqBean.getAppId())?reqBean.getAppId():
                        CommonUtils.getMyAppId())
                .append("&bankCode=").append(EmptyUtils.isNotEmpty(reqBean.getBankCode())?reqBean.getBankCode():"");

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
                .url("https://app.example/api/usd/bankrate")
                .headers(headers)
                .addHeader("token",EmptyUtils.isNotEmpty(reqBean.getToken())?reqBean.getToken():token)
                .build()
                .execute(callback);
    }

    /**
     * Fetches currency data for one code, signed as "app_id=a1&code=X".
     */
    public static void getCurrency(ReqUsdBean reqBean, StringCallback callback) throws Exception {
        String token="";
        if (reqBean == null){
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils2.isEmpty(reqBean.getAppId())){
            throw new Exception("appId不能为空");
        }
        // code is the only endpoint-specific input; an empty one stops the call here.
        if (StringUtils2.isEmpty(reqBean.getCode())){
            throw new Exception("code不能为空");
        }

        StringBuffer param=new StringBuffer();
        param.append("app_id=").append(
                EmptyUtils.isNotEmpty(reqBean.getAppId())?reqBean.getAppId():
                        CommonUtils.getMyAppId())
                .append("&code=").append(EmptyUtils.isNotEmpty(reqBean.getCode())?reqBean.getCode():"");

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
                .url("https://app.example/api/usd/currency")
                .headers(headers)
                .addHeader("token",EmptyUtils.isNotEmpty(reqBean.getToken())?reqBean.getToken():token)
                .build()
                .execute(callback);
    }

    /**
     * Converts an amount between two currencies and needs appId, money, from and to, all checked
     * before signing.
     */
    public static void exchange(ReqUsdBean reqBean, StringCallback callback) throws Exception {
        String token="";
        if (reqBean == null){
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils2.isEmpty(reqBean.getAppId())){
            throw new Exception("appId不能为空");
        }
        // The null check comes first so intValue() is never called on null. Only values whose
        // intValue() is below zero are rejected, so zero passes.
        if (reqBean.getMoney() == null||reqBean.getMoney().intValue() < 0){
            throw new Exception("money不能为空");
        }
        if (StringUtils2.isEmpty(reqBean.getFrom())){
            throw new Exception("from不能为空");
        }
        if (StringUtils2.isEmpty(reqBean.getTo())){
            throw new Exception("to不能为空");
        }

        // money is turned into text through string concatenation (its toString), for example 100
        // becomes "app_id=a1&money=100&from=USD&to=CNY". Key order here fixes the Base64 text and
        // so the checksum.
        StringBuffer param=new StringBuffer();
        param.append("app_id=").append(
                EmptyUtils.isNotEmpty(reqBean.getAppId())?reqBean.getAppId():
                        CommonUtils.getMyAppId())
                .append("&money=").append(reqBean.getMoney()+"")
                .append("&from=").append(EmptyUtils.isNotEmpty(reqBean.getFrom())?reqBean.getFrom():"USD")
                .append("&to=").append(EmptyUtils.isNotEmpty(reqBean.getTo())?reqBean.getTo():"CNY");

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
                .url("https://app.example/api/usd/exchange")
                .headers(headers)
                .addHeader("token",EmptyUtils.isNotEmpty(reqBean.getToken())?reqBean.getToken():token)
                .build()
                .execute(callback);
    }

    /**
     * Fetches LPR data for one year, signed as "app_id=a1&year=2020"-style text; year is passed as
     * a string, not a number.
     */
    public static void lpr(ReqUsdBean reqBean, StringCallback callback) throws Exception {
        String token="";
        if (reqBean == null){
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils2.isEmpty(reqBean.getAppId())){
            throw new Exception("appId不能为空");
        }
        // An empty year is rejected here, so the parameter string never ends in "year=".
        if (StringUtils2.isEmpty(reqBean.getYear())){
            throw new Exception("year不能为空");
        }

        StringBuffer param=new StringBuffer();
        param.append("app_id=").append(
                EmptyUtils.isNotEmpty(reqBean.getAppId())?reqBean.getAppId():
                        CommonUtils.getMyAppId())
                .append("&year=").append(EmptyUtils.isNotEmpty(reqBean.getYear())?reqBean.getYear():"");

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
                .url("https://app.example/api/usd/lpr")
                .headers(headers)
                .addHeader("token",EmptyUtils.isNotEmpty(reqBean.getToken())?reqBean.getToken():token)
                .build()
                .execute(callback);
    }

    /**
     * Takes only appId; the token header comes from the bean or is empty.
     */
    public static void getListRate(ReqUsdBean reqBean, StringCallback callback) throws Exception {
        String token="";
        if (reqBean == null){
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils2.isEmpty(reqBean.getAppId())){
            throw new Exception("appId不能为空");
        }

        // Only app_id is signed, so X-Param encodes "app_id=a1" alone and the checksum depends on
        // app id and time only.
        StringBuffer param=new StringBuffer();
        param.append("app_id=").append(
                EmptyUtils.isNotEmpty(reqBean.getAppId())?reqBean.getAppId():
                        CommonUtils.getMyAppId())
        ;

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
                .url("https://app.example/api/usd/list")
                .headers(headers)
                .addHeader("token",EmptyUtils.isNotEmpty(reqBean.getToken())?reqBean.getToken():token)
                .build()
                .execute(callback);
    }

    /**
     * Same single-parameter flow as getListRate, sent to the currencyrate path.
     */
    public static void getCurrencyRate(ReqUsdBean reqBean, StringCallback callback) throws Exception {
        String token="";
        if (reqBean == null){
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils2.isEmpty(reqBean.getAppId())){
            throw new Exception("appId不能为空");
        }

        StringBuffer param=new StringBuffer();
        param.append("app_id=").append(
                EmptyUtils.isNotEmpty(reqBean.getAppId())?reqBean.getAppId():
                        CommonUtils.getMyAppId())
        ;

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
                .url("https://app.example/api/usd/currencyrate")
                .headers(headers)
                .addHeader("token",EmptyUtils.isNotEmpty(reqBean.getToken())?reqBean.getToken():token)
                .build()
                .execute(callback);
    }

    /**
     * Fetches oil prices with only app_id in the signed parameters.
     */
    public static void oilPrice(ReqUsdBean reqBean, StringCallback callback) throws Exception {
        String token="";
        if (reqBean == null){
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils2.isEmpty(reqBean.getAppId())){
            throw new Exception("appId不能为空");
        }

        StringBuffer param=new StringBuffer();
        param.append("app_id=").append(
                EmptyUtils.isNotEmpty(reqBean.getAppId())?reqBean.getAppId():
                        CommonUtils.getMyAppId())
        ;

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


        // Sent to the oilprice path; headers and token are handled as in the other methods.
        OkHttpUtils
                .get()
                .url("https://app.example/api/usd/oilprice")
                .headers(headers)
                .addHeader("token",EmptyUtils.isNotEmpty(reqBean.getToken())?reqBean.getToken():token)
                .build()
                .execute(callback);
    }

    /**
     * Single-parameter request for income tax data; apart from the path it is the same as
     * oilPrice.
     */
    public static void incomeTax(ReqUsdBean reqBean, StringCallback callback) throws Exception {
        String token="";
        if (reqBean == null){
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils2.isEmpty(reqBean.getAppId())){
            throw new Exception("appId不能为空");
        }


        StringBuffer param=new StringBuffer();
        param.append("app_id=").append(
                EmptyUtils.isNotEmpty(reqBean.getAppId())?reqBean.getAppId():
                        CommonUtils.getMyAppId())
        ;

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


        // The response is delivered to callback only; this method returns nothing.
        OkHttpUtils
                .get()
                .url("https://app.example/api/usd/incometax")
                .headers(headers)
                .addHeader("token",EmptyUtils.isNotEmpty(reqBean.getToken())?reqBean.getToken():token)
                .build()
                .execute(callback);
    }
}
