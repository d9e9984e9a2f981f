/*
 * Sends signed requests for a usage-limit check and for saving a log entry, plus an unsigned
 * multipart file upload. Every method first requires a bean with non-empty app id and token and
 * throws otherwise. checkLimit and saveLog join fields into a key=value string. saveLogJson
 * serializes the whole bean with Gson, and each Base64-encodes its string into X-Param with an MD5
 * checksum over app id, time in seconds and param. uploadFile skips signing and sends form fields
 * and the file as multipart with two-minute timeouts.
 */
package com.galrera.framework.request;

import lib.common.base.util.StringUtils2;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.base.CommonUtils;
import com.galrera.framework.bean.req.ReqCheckQrcodeLimit;
import com.galrera.framework.bean.req.ReqUploadFile;
import com.galrera.framework.bean.req.ReqUploadLogBean;
import com.galrera.framework.util.EmptyUtils;
import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.digest.DigestUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;

public class RequestUpload {
    public static void checkLimit(ReqCheckQrcodeLimit data, StringCallback callback) throws Exception {
        String baseUrl = "https://app.service.example/api/commmon/checkLimit";
        String token = "";
        if (data == null) throw new Exception("请求参数不能为空");
        if (StringUtils2.isEmpty(data.getAppId()))
            throw new Exception("appId不能为空");
        // Token is mandatory here, unlike the other request classes, so the token header below
        // always carries the bean's value.
        if (StringUtils2.isEmpty(data.getToken()))
            throw new Exception("token不能为空");

        StringBuffer sb = new StringBuffer();
        // A null times defaults to "1"; times 3 gives "app_id=...&times=3".
        sb.append("app_id=").append(EmptyUtils.isNotEmpty(data.getAppId()) ? data.getAppId() : CommonUtils.getMyAppId())
                .append("&times=").append(data.getTimes() == null ? "1" : "" + data.getTimes());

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
            // Only printed; the POST still goes out with the headers added before the failure.
            e.printStackTrace();
        }
        // Form POST without parameters, so the app id and times reach the server only through
        // X-Param.
        OkHttpUtils
                .post()
                .url(baseUrl)
                //设置请求头
                .headers(headers)
                .addHeader("token", EmptyUtils.isNotEmpty(data.getToken()) ? data.getToken() : token)
                .build()
                .execute(callback);
    }

    /**
     * Same signing flow as checkLimit, against the savelog endpoint with a different field string.
     */
    public static void saveLog(ReqUploadLogBean data, StringCallback callback) throws Exception {
        String baseUrl = "https://app.service.example/api/commmon/savelog";
        String token = "";
        if (data == null) throw new Exception("请求参数不能为空");
        if (StringUtils2.isEmpty(data.getAppId()))
            throw new Exception("appId不能为空");
        if (StringUtils2.isEmpty(data.getToken()))
            throw new Exception("token不能为空");

        StringBuffer sb = new StringBuffer();
        // url, suffix and file_name are appended without defaults, so a null one becomes the text
        // "null". request_no instead falls back to an empty value.
        sb.append("app_id=").append(EmptyUtils.isNotEmpty(data.getAppId()) ? data.getAppId() : CommonUtils.getMyAppId())
                .append("&url=").append(data.getUrl())
                .append("&suffix=").append(data.getSuffix())
                .append("&file_name=").append(data.getFileName())
                .append("&request_no=").append(EmptyUtils.isEmpty(data.getRequestNo()) ? "" : data.getRequestNo());

        Map<String, String> headers = new HashMap<>();
        try {
            String xparam = sb.toString();
            String rappid = EmptyUtils.isNotEmpty(data.getAppId()) ? data.getAppId() : CommonUtils.getMyAppId();
            String rcurtime = "" + System.currentTimeMillis() / 1000;
            // Same signing scheme as checkLimit: Base64 of the UTF-8 bytes, then MD5 hex of appId
            // + seconds + param.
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
                .post()
                .url(baseUrl)
                //设置请求头
                .headers(headers)
                .addHeader("token", EmptyUtils.isNotEmpty(data.getToken()) ? data.getToken() : token)
                .build()
                .execute(callback);
    }

    /**
     * JSON variant of saveLog: the whole bean is serialized instead of a hand-built field string.
     */
    public static void saveLogJson(ReqUploadLogBean data, StringCallback callback) throws Exception {
        String baseUrl = "https://app.service.example/api/commmon/savelogJson";
        String token = "";
        if (data == null) throw new Exception("请求参数不能为空");
        if (StringUtils2.isEmpty(data.getAppId()))
            throw new Exception("appId不能为空");
        if (StringUtils2.isEmpty(data.getToken()))
            throw new Exception("token不能为空");
        Gson gson = new Gson();
        String spDataJson = gson.toJson(data);
        Map<String, String> headers = new HashMap<>();
        // Outside the try so the body can read it; it remains "" if signing throws.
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
            headers.put("Content-Type", "application/json");
            // The token goes into the header map here, not via addHeader as in the other methods,
            // so it is only set if signing reaches this line.
            headers.put("token", EmptyUtils.isNotEmpty(data.getToken()) ? data.getToken() : token);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The body is the literal text {"data":<checksum>} built by concatenation, with the
        // checksum unquoted.
        OkHttpUtils
                .postString()
                .url(baseUrl)
                .content("{\"data\":" + rchecksum + "}")
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .headers(headers)
                .build()
                .execute(callback);
    }

    //上传文件
    public static void uploadFile(ReqUploadFile data, StringCallback callback) throws Exception {
        String baseUrl = "https://app.service.example/api/commmon/uploadfile";
        if (data == null) throw new Exception("请求参数不能为空");
        if (StringUtils2.isEmpty(data.getAppId()))
            throw new Exception("appId不能为空");
        if (StringUtils2.isEmpty(data.getToken()))
            throw new Exception("token不能为空");
        // The file must be non-null; its name comes from getFileName and is not checked.
        if (data.getFile() == null)
            throw new Exception("file不能为空");

        // Multipart POST built from params and the file part; no X-Param or checksum headers are
        // attached.
        OkHttpUtils
                .post()
                .url(baseUrl)
                //添加请求参数
                .addParams("app_id", EmptyUtils.isNotEmpty(data.getAppId()) ? data.getAppId() : CommonUtils.getMyAppId())
                .addParams("coverImagFlag", "false")
                .addFile("file", data.getFileName(), data.getFile())
                .addHeader("token", EmptyUtils.isNotEmpty(data.getToken()) ? data.getToken() : "")
                .build()
                .connTimeOut(2 * 60 * 1000)
                .readTimeOut(2 * 60 * 1000)
                .writeTimeOut(2 * 60 * 1000)
                .execute(callback);
    }
}
