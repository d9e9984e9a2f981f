/*
 * Sends a signed mobile-number check to the order/checkMobile endpoint. It builds an app_id,
 * mobile and product_id string and Base64-encodes it into X-Param. X-CheckSum is the MD5 hex of
 * appId, the Unix second and X-Param, concatenated. The request is posted with those headers plus
 * the token, and the result goes to the caller's StringCallback.
 */
package com.galrera.framework.request;

import lib.common.base.util.StringUtils2;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.base.CommonUtils;
import com.galrera.framework.bean.req.ReqCheckMobile;
import com.galrera.framework.util.EmptyUtils;
import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.digest.DigestUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 手机号校验
 *
 */
public class RequestCheckMoblieConfig {

    /**
     * 校验手机号
     * @param bean
     * @param callback
     * @throws Exception
     */
    public static void getData(final ReqCheckMobile bean, StringCallback callback) throws Exception {
        if (bean == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils2.isEmpty(bean.getAppId())) {
            throw new Exception("appId不能为空");
        }
        if (StringUtils2.isEmpty(bean.getAppId())) {
            throw new Exception("mobile不能为空");
        }
        if (StringUtils2.isEmpty(bean.getAppId())) {
            throw new Exception("productId不能为空");
        }
        // Mobile and productId are appended as they are. A null value becomes the text "null"
        // through StringBuffer.append, which gives, for example,
        // "app_id=7&mobile=null&product_id=3".
        StringBuffer paramsStr = new StringBuffer();
        paramsStr.append("app_id=")
                .append(EmptyUtils.isNotEmpty(bean.getAppId()) ? bean.getAppId() : CommonUtils.getMyAppId())
                .append("&mobile=")
                .append(bean.getMobile())
                .append("&product_id=")
                .append(bean.getProductId());
        //请求头
        Map<String, String> headers = new HashMap<>();
        // The try exists because getBytes("UTF-8") declares a checked exception. A failure is
        // printed, and the post below still runs.
        try {
            String appId;
            if (EmptyUtils.isNotEmpty(bean.getAppId())) {
                appId = bean.getAppId();
            } else {
                appId = CommonUtils.getMyAppId();
            }
            // Integer division turns milliseconds into whole seconds, so 1234567 ms gives "1234".
            // The same string is used for both the hash and the X-CurTime header.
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
        // No form parameters are added, so the mobile and product id reach the server only inside
        // the Base64 X-Param header.
        OkHttpUtils.post().url("https://app.service.example/api/order/checkMobile")
                .headers(headers)
                .addHeader("token", EmptyUtils.isNotEmpty(bean.getToken()) ? bean.getToken() : "")
                .build().execute(callback);
    }
}
