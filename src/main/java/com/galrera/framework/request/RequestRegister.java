/*
 * Sends a signed registration POST built from phone number, password and related fields. The bean
 * is checked for app id, phone number and password, then its fields are joined into a key=value
 * string with defaults. That string is Base64-encoded into X-Param and signed by MD5 over app id,
 * time in seconds and the encoded param. No form body or token header is added, so the service
 * receives the registration data only through the signed headers.
 */
package com.galrera.framework.request;

import lib.common.base.util.StringUtils2;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.base.CommonUtils;
import com.galrera.framework.bean.req.ReqRegisterBean;
import com.galrera.framework.util.EmptyUtils;
import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.digest.DigestUtils;

import java.util.HashMap;
import java.util.Map;

public class RequestRegister {

    public static void getData(ReqRegisterBean data, StringCallback callback) throws Exception {
        String baseUrl = "https://app.service.example/api/register";
        if (data == null) throw new Exception("请求参数不能为空");
        if (StringUtils2.isEmpty(data.getAppId()))
            throw new Exception("appId不能为空");
        if (StringUtils2.isEmpty(data.getPhoneNumber()))
            throw new Exception("phoneNumbe不能为空");
        if (StringUtils2.isEmpty(data.getPassWord()))
            throw new Exception("passWord不能为空");
        // Keys mix snake_case and camelCase (appVersion, channelNo); they are sent exactly as
        // written and form part of the signed bytes.
        StringBuffer sb = new StringBuffer();
        sb.append("app_id=").append(EmptyUtils.isNotEmpty(data.getAppId()) ? data.getAppId() : CommonUtils.getMyAppId())
                .append("&phone_number=").append(EmptyUtils.isNotEmpty(data.getPhoneNumber()) ? String.valueOf(data.getPhoneNumber()) : "")
                .append("&nick_name=").append(EmptyUtils.isNotEmpty(data.getNickName()) ? String.valueOf(data.getNickName()) : data.getPhoneNumber())
                .append("&sms_code=").append(EmptyUtils.isNotEmpty(data.getSmsCode()) ? data.getSmsCode() : "")
                .append("&pass_word=").append(EmptyUtils.isNotEmpty(data.getPassWord()) ? data.getPassWord() : "")
                .append("&appVersion=").append(EmptyUtils.isNotEmpty(data.getAppVersion()) ? data.getAppVersion() : "")
                .append("&channelNo=").append(EmptyUtils.isNotEmpty(data.getChannelNo()) ? data.getChannelNo() : "")
                .append("&platform=").append(EmptyUtils.isNotEmpty(data.getPlatform()) ? data.getPlatform() : "")
                .append("&sms_type=").append(EmptyUtils.isNotEmpty(data.getSmsType()) ? data.getSmsType() : "0");

        Map<String, String> headers = new HashMap<>();
        try {
            String xparam = sb.toString();
            String rappid = EmptyUtils.isNotEmpty(data.getAppId()) ? data.getAppId() : CommonUtils.getMyAppId();
            // Whole seconds by integer division, so two calls within the same second share a time
            // value.
            String rcurtime = "" + System.currentTimeMillis() / 1000;
            String rparam = new String(Base64.encodeBase64(xparam.getBytes("UTF-8")));
            String checksum = rappid + rcurtime + rparam;
            String rchecksum = DigestUtils.md5Hex(checksum);

            headers.put("X-Param", rparam);
            headers.put("X-AppId", rappid);
            headers.put("X-CurTime", rcurtime);
            headers.put("X-CheckSum", rchecksum);


        } catch (Exception e) {
            // A failure here is only printed and the POST below is still sent with the headers
            // gathered so far.
            e.printStackTrace();
        }
        // Plain POST with no parameters: every field the server sees travels in the X-Param
        // header.
        OkHttpUtils
                .post()
                .url(baseUrl)
                .headers(headers)
                .build()
                .execute(callback);
    }
}
