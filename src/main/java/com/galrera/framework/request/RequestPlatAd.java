/*
 * Builds signed GET requests to a remote ad-configuration service and passes the response to the
 * supplied callback. Each method checks the request bean, joins its fields into a key=value
 * string, and fills blank optional fields with defaults. It Base64-encodes that string into the
 * X-Param header and signs it with an MD5 checksum over app id, current time and encoded param.
 * The two methods differ only in endpoint and in whether the adsense code is required and sent,
 * and no state is kept between calls.
 */
package com.galrera.framework.request;

import support.common.util.tools.AppCodeHelper;
import lib.common.base.util.StringUtils2;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.base.CommonUtils;
import com.galrera.framework.bean.req.ReqPlatAdBean;
import com.galrera.framework.util.EmptyUtils;
import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.digest.DigestUtils;

import java.util.HashMap;
import java.util.Map;

public class RequestPlatAd {

    /**
     * 获取广告信息
     */
    public static void getAdsenseData(ReqPlatAdBean data, StringCallback callback) throws Exception {
        // Empty default token, sent in the token header when the bean carries none.
        String baseUrl = "https://app.service.example/api/config/getadsense";
        String token = "";
        // Each check throws a plain Exception before any header is built or any network call is
        // made; ad position, app code, channel and device number stay optional.
        if (data == null) throw new Exception("请求参数不能为空");
        if (StringUtils2.isEmpty(data.getAppId()))
            throw new Exception("appId不能为空");
        if (StringUtils2.isEmpty(data.getAdType()))
            throw new Exception("adType不能为空");
        if (StringUtils2.isEmpty(data.getAdsenseCode()))
            throw new Exception("广告位编码不能为空");

        // Field order here fixes the exact bytes that get Base64-encoded and signed. A blank
        // ad_position or device_no still emits its key with an empty value, e.g.
        // "&ad_position=&app_code=...".
        StringBuffer sb = new StringBuffer();
        sb.append("app_id=").append(EmptyUtils.isNotEmpty(data.getAppId()) ? data.getAppId() : CommonUtils.getMyAppId())
                .append("&ad_type=").append(EmptyUtils.isNotEmpty(data.getAdType()) ? String.valueOf(data.getAdType()) : "splash")
                .append("&adsense_code=").append(EmptyUtils.isNotEmpty(data.getAdsenseCode()) ? String.valueOf(data.getAdsenseCode()) : "0")
                .append("&ad_position=").append(EmptyUtils.isNotEmpty(data.getAdPosition()) ? String.valueOf(data.getAdPosition()) : "")
                .append("&app_code=").append(EmptyUtils.isNotEmpty(data.getAppCode()) ? data.getAppCode() : AppCodeHelper.getAppCode())
                .append("&channel_number=").append(EmptyUtils.isNotEmpty(data.getChannelNumber()) ? data.getChannelNumber() : "xiaomi")
                .append("&device_no=").append(EmptyUtils.isNotEmpty(data.getDeviceNo()) ? data.getDeviceNo() : "");

        Map<String, String> headers = new HashMap<>();
        try {
            String xparam = sb.toString();
            String rappid = EmptyUtils.isNotEmpty(data.getAppId()) ? data.getAppId() : CommonUtils.getMyAppId();
            // Integer division truncates to whole seconds, e.g. 1234567 ms becomes "1234".
            String rcurtime = "" + System.currentTimeMillis() / 1000;
            // Encoding the UTF-8 bytes keeps non-ASCII values stable, e.g. "app_id=a" becomes
            // "YXBwX2lkPWE=".
            String rparam = new String(Base64.encodeBase64(xparam.getBytes("UTF-8")));
            // The signed form is appId, then seconds, then encoded param with no separator;
            // changing this order or the time unit gives a different MD5 hex digest.
            String checksum = rappid + rcurtime + rparam;
            String rchecksum = DigestUtils.md5Hex(checksum);

            headers.put("X-Param", rparam);
            headers.put("X-AppId", rappid);
            headers.put("X-CurTime", rcurtime);
            headers.put("X-CheckSum", rchecksum);

        } catch (Exception e) {
            // A failure here is only printed; the request below is still sent with whatever
            // headers were added before it.
            e.printStackTrace();
        }
        // The data travels only in the X-Param header, not as query parameters; the token header
        // is added on top of the signed header map.
        OkHttpUtils
                .get()
                .url(baseUrl)
                //设置请求头
                .headers(headers)
                .addHeader("token", EmptyUtils.isNotEmpty(data.getToken()) ? data.getToken() : token)
                .build()
                .execute(callback);

    }

    /**
     * Same flow as getAdsenseData against a different endpoint; the adsense code is neither
     * required nor included in the signed string.
     */
    public static void getData(ReqPlatAdBean data, StringCallback callback) throws Exception {
        String baseUrl = "https://app.service.example/api/config/getad";
        String token = "";
        if (data == null) throw new Exception("请求参数不能为空");
        if (StringUtils2.isEmpty(data.getAppId()))
            throw new Exception("appId不能为空");
        if (StringUtils2.isEmpty(data.getAdType()))
            throw new Exception("adType不能为空");

        // Same layout as getAdsenseData minus adsense_code, so ad_type is followed directly by
        // ad_position.
        StringBuffer sb = new StringBuffer();
        sb.append("app_id=").append(EmptyUtils.isNotEmpty(data.getAppId()) ? data.getAppId() : CommonUtils.getMyAppId())
                .append("&ad_type=").append(EmptyUtils.isNotEmpty(data.getAdType()) ? String.valueOf(data.getAdType()) : "splash")
                .append("&ad_position=").append(EmptyUtils.isNotEmpty(data.getAdPosition()) ? String.valueOf(data.getAdPosition()) : "")
                .append("&app_code=").append(EmptyUtils.isNotEmpty(data.getAppCode()) ? data.getAppCode() : AppCodeHelper.getAppCode())
                .append("&channel_number=").append(EmptyUtils.isNotEmpty(data.getChannelNumber()) ? data.getChannelNumber() : "xiaomi")
                .append("&device_no=").append(EmptyUtils.isNotEmpty(data.getDeviceNo()) ? data.getDeviceNo() : "");

        Map<String, String> headers = new HashMap<>();
        try {
            String xparam = sb.toString();
            String rappid = EmptyUtils.isNotEmpty(data.getAppId()) ? data.getAppId() : CommonUtils.getMyAppId();
            String rcurtime = "" + System.currentTimeMillis() / 1000;
            String rparam = new String(Base64.encodeBase64(xparam.getBytes("UTF-8")));
            String checksum = rappid + rcurtime + rparam;
            String rchecksum = DigestUtils.md5Hex(checksum);

            headers.put("X-Param", rparam);
            headers.put("X-AppId", rappid);
            headers.put("X-CurTime", rcurtime);
            headers.put("X-CheckSum", rchecksum);

        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtils
                .get()
                .url(baseUrl)
                //设置请求头
                .headers(headers)
                .addHeader("token", EmptyUtils.isNotEmpty(data.getToken()) ? data.getToken() : token)
                .build()
                .execute(callback);

    }
}
