/*
 * Sends a signed JSON POST that looks up records for a list of order numbers. The whole request
 * bean is serialized with Gson, logged, Base64-encoded into X-Param and signed with an MD5 over
 * app id, time in seconds and that param. The body is a small JSON object built by string
 * concatenation whose data field holds the checksum text, and the reply reaches the caller only
 * through the callback.
 */
package com.galrera.framework.request;

import lib.common.base.util.StringUtils2;

import android.util.Log;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.base.CommonUtils;
import com.galrera.framework.bean.req.ReqQrcodeListBean;
import com.galrera.framework.util.EmptyUtils;
import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.digest.DigestUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;

public class RequestQrcodeList {

    public static void findData(ReqQrcodeListBean data, StringCallback callback) throws Exception {
        String baseUrl = "https://app.service.example/api/record/findList";
        String token = "";
        if (data == null) throw new Exception("请求参数不能为空");
        if (StringUtils2.isEmpty(data.getAppId()))
            throw new Exception("appId不能为空");
        // A null list and an empty list are both rejected, so at least one order number is always
        // sent.
        if (data.getOrderList() == null || data.getOrderList().size() == 0)
            throw new Exception("单号集合不能为空");
        Gson gson = new Gson();
        String spDataJson = gson.toJson(data);
        // Writes the full serialized bean to the debug log under the tag "qrcode ".
        Log.d("qrcode ", spDataJson);

        Map<String, String> headers = new HashMap<>();
        // Declared outside the try so the body can use it; if signing fails it stays "" and the
        // body becomes {"data":}.
        String rchecksum = "";
        try {
            String rappid = EmptyUtils.isNotEmpty(data.getAppId()) ? data.getAppId() : CommonUtils.getMyAppId();
            String rcurtime = "" + System.currentTimeMillis() / 1000;
            String rparam = new String(Base64.encodeBase64(spDataJson.getBytes("UTF-8")));
            String checksum = rappid + rcurtime + rparam;
            rchecksum = DigestUtils.md5Hex(checksum);

            headers.put("X-Param", rparam);
            headers.put("X-AppId", rappid);
            headers.put("X-CurTime", rcurtime);
            headers.put("X-CheckSum", rchecksum);
            // Content-Type is also given through mediaType below, so the request carries it from
            // both places.
            headers.put("Content-Type", "application/json");

        } catch (Exception e) {
            e.printStackTrace();
        }
        // postString sends the literal content text as the body; the token header falls back to ""
        // when the bean has none.
        OkHttpUtils
                .postString()
                .url(baseUrl)
                .content("{\"data\":" + rchecksum + "}")
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                //设置请求头
                .headers(headers)
                .addHeader("token", EmptyUtils.isNotEmpty(data.getToken()) ? data.getToken() : token)
                .build()
                .execute(callback);
    }
}
