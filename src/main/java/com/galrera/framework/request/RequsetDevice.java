/*
 * Registers device information with the server in two ways. addData sends an empty form POST whose
 * details travel only in the signed headers. registerDevice serializes the whole bean to JSON and
 * signs it. Both methods build the same four signature headers: X-Param holds the Base64 payload
 * and X-CheckSum holds the MD5 of app id, epoch seconds and X-Param. Both check the bean first and
 * report results only through the StringCallback.
 */
package com.galrera.framework.request;

import lib.common.base.util.StringUtils2;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.base.CommonUtils;
import com.galrera.framework.bean.req.ReqAddDevice;
import com.galrera.framework.bean.req.ReqRegisterDeviceBean;
import com.galrera.framework.util.EmptyUtils;
import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.digest.DigestUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;

public class RequsetDevice {

    /**
     * Only the app id is checked, so channel id, device name and device number are joined as they
     * are, whatever values the bean holds.
     */
    public static void addData(ReqAddDevice reqAddDevice, StringCallback callback) throws Exception {
        if (reqAddDevice == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils2.isEmpty(reqAddDevice.getAppId())) {
            throw new Exception("appId不能为空");
        }
        // A missing OAID becomes an empty value, so the payload always ends with "&oaid=".
        String params = new StringBuffer()
                .append("app_id=")
                .append(EmptyUtils.isNotEmpty(reqAddDevice.getAppId()) ? reqAddDevice.getAppId() : CommonUtils.getMyAppId())
                .append("&channel_id=")
                .append(reqAddDevice.getChannelId())
                .append("&device_name=")
                .append(reqAddDevice.getDeviceName())
                .append("&device_no=")
                .append(reqAddDevice.getDeviceNo())
                .append("&oaid=")
                .append(StringUtils2.isEmpty(reqAddDevice.getOaid()) ? "" : reqAddDevice.getOaid()).toString();

        String token = "";
        Map<String, String> headers = new HashMap<>();
        try {
            String appId = EmptyUtils.isNotEmpty(reqAddDevice.getAppId()) ? reqAddDevice.getAppId() : CommonUtils.getMyAppId();
            String CurTime = System.currentTimeMillis() / 1000 + "";
            // Encoding the payload bytes as Base64 keeps characters such as '&' and '=' and any
            // non-ASCII text usable inside an HTTP header.
            String X_Param = new String(Base64.encodeBase64(params.getBytes("UTF-8")));
            String CheckSum = DigestUtils.md5Hex(appId + CurTime + X_Param);//appid+curtime+params

            headers.put("X-Param", X_Param);
            headers.put("X-AppId", appId);
            headers.put("X-CurTime", CurTime);
            headers.put("X-CheckSum", CheckSum);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The form POST adds no form fields, so the server sees the device data only through
        // X-Param and checks it through X-CheckSum.
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url("https://app.service.example/api/device/add");
        postFormBuilder.headers(headers)
                .addHeader("token", EmptyUtils.isNotEmpty(reqAddDevice.getToken()) ? reqAddDevice.getToken() : token)
                .build()
                .execute(callback);
    }

    /**
     * Registers a push or device token; the bean must carry both an app id and a non-empty device
     * token before anything is sent.
     */
    public static void registerDevice(ReqRegisterDeviceBean resRegisterDeviceBean, StringCallback callback) throws Exception {
        String token = "";
        if (resRegisterDeviceBean == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils2.isEmpty(resRegisterDeviceBean.getAppId())) {
            throw new Exception("appId不能为空");
        }
        if (StringUtils2.isEmpty(resRegisterDeviceBean.getDeviceToken())) {
            throw new Exception("注册设备号不能为空");
        }


        // The whole bean is serialized, so its app id and any other set fields are part of what
        // X-Param carries and the checksum covers.
        String json=  new Gson().toJson(resRegisterDeviceBean);

        Map<String, String> headers = new HashMap<>();
        // Kept outside the try because the request body after it uses the checksum; if signing
        // throws, it stays "".
        String CheckSum = "";
        try {
            String appId = EmptyUtils.isNotEmpty(resRegisterDeviceBean.getAppId()) ? resRegisterDeviceBean.getAppId() : CommonUtils.getMyAppId();
            String CurTime = System.currentTimeMillis() / 1000 + "";
            String X_Param = new String(Base64.encodeBase64(json.getBytes("UTF-8")));
            CheckSum = DigestUtils.md5Hex(appId + CurTime + X_Param);//appid+curtime+params

            headers.put("X-Param", X_Param);
            headers.put("X-AppId", appId);
            headers.put("X-CurTime", CurTime);
            headers.put("X-CheckSum", CheckSum);
            headers.put("Content-Type", "application/json");

        } catch (Exception e) {
            e.printStackTrace();
        }

        // the body carries the checksum, the request data travels in X-Param
        PostStringBuilder postStringBuilder = OkHttpUtils.postString().url("https://app.service.example/api/device/registerDevice");
        // The token is added after headers(...), so it lands in the header map that already holds
        // the signature fields.
        postStringBuilder
                .content("{\"data\":" + CheckSum + "}")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .headers(headers)
                .addHeader("token", EmptyUtils.isNotEmpty(resRegisterDeviceBean.getToken()) ? resRegisterDeviceBean.getToken() : token)
                .build()
                .execute(callback);
    }


}
