/*
 * Sends comment requests (add, delete, list and upvote). Each method checks its bean and fires an
 * OkHttpUtils call whose result goes to the caller's StringCallback. Add, delete and list sign
 * their parameters the same way. The payload (Gson JSON of the bean for add and list, a
 * query-style string for delete) is Base64-encoded into X-Param. X-CheckSum is the MD5 hex of
 * appId, the Unix second and X-Param, concatenated. Upvote skips signing and sends plain form
 * parameters instead. The methods share no state.
 */
package com.galrera.framework.request;

import lib.common.base.util.StringUtils2;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.base.CommonUtils;
import com.galrera.framework.bean.req.ReqCommentAddBean;
import com.galrera.framework.bean.req.ReqCommentBean;
import com.galrera.framework.util.EmptyUtils;
import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.digest.DigestUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;

/**
 * 评论
 *
 */
public class RequestComment {

    /**
     * 添加评论
     *
     * @param bean
     * @param callback
     * @throws Exception
     */
    public static void addData(final ReqCommentAddBean bean, StringCallback callback) throws Exception {
        // Add requires appId, targetId and token. Of the four methods, only add and delete require
        // a token.
        if (bean == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils2.isEmpty(bean.getAppId())) {
            throw new Exception("appId不能为空");
        }
        if (StringUtils2.isEmpty(bean.getTargetId())) {
            throw new Exception("资源id不能为空");
        }
        if (StringUtils2.isEmpty(bean.getToken())) {
            throw new Exception("token不能为空");
        }
        //请求参数
        String json = new Gson().toJson(bean);
        //请求头
        Map<String, String> headers = new HashMap<>();
        // The try exists because getBytes("UTF-8") declares the checked
        // UnsupportedEncodingException. A failure is only printed, and the post below still runs.
        try {
            String appId;
            if (EmptyUtils.isNotEmpty(bean.getAppId())) {
                appId = bean.getAppId();
            } else {
                appId = CommonUtils.getMyAppId();
            }
            String curTime = System.currentTimeMillis() / 1000 + "";
            //将请求参数进行base64编码
            byte[] bytes = Base64.encodeBase64(json.getBytes("UTF-8"));
            String X_Param = new String(bytes);
            //验证攻击的md5字符串
            String checkHex = DigestUtils.md5Hex(appId + curTime + X_Param);
            headers.put("X-Param", X_Param);
            headers.put("X-AppId", appId);
            headers.put("X-CurTime", curTime);
            headers.put("X-CheckSum", checkHex);
            headers.put("Content-Type", "application/json");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // No form parameters are attached, so the whole comment travels as Base64 JSON inside the
        // X-Param header.
        OkHttpUtils.post().url("https://app.service.example/api/comment/add")
                .headers(headers)
                .addHeader("token", EmptyUtils.isNotEmpty(bean.getToken()) ? bean.getToken() : "")
                .build().execute(callback);
    }

    /**
     * 删除评论
     *
     * @param bean
     * @param callback
     * @throws Exception
     */
    public static void delData(final ReqCommentAddBean bean, StringCallback callback) throws Exception {
        if (bean == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils2.isEmpty(bean.getAppId())) {
            throw new Exception("appId不能为空");
        }
        if (StringUtils2.isEmpty(bean.getCommentId())) {
            throw new Exception("commentid不能为空");
        }
        if (StringUtils2.isEmpty(bean.getToken())) {
            throw new Exception("token不能为空");
        }
        // Builds the delete payload in fixed order. For example, appId 7, commentId 12 and a null
        // addType give "app_id=7&commentId=12&commentType=0".
        StringBuffer paramsStr = new StringBuffer();
        paramsStr.append("app_id=")
                .append(EmptyUtils.isNotEmpty(bean.getAppId()) ? bean.getAppId() : CommonUtils.getMyAppId())
                .append("&commentId=")
                .append(EmptyUtils.isNotEmpty(bean.getCommentId()) ? bean.getCommentId() : "-1")
                .append("&commentType=")
                .append(bean.getAddType() == null ? "0" : bean.getAddType());
        //请求头
        Map<String, String> headers = new HashMap<>();
        try {
            String appId;
            if (EmptyUtils.isNotEmpty(bean.getAppId())) {
                appId = bean.getAppId();
            } else {
                appId = CommonUtils.getMyAppId();
            }
            // Whole Unix seconds: 1234567 ms becomes "1234", which is hashed and sent unchanged.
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
        OkHttpUtils.post().url("https://app.service.example/api/comment/del")
                .headers(headers)
                .addHeader("token", EmptyUtils.isNotEmpty(bean.getToken()) ? bean.getToken() : "")
                .build().execute(callback);
    }

    /**
     * 获取评论列表
     *
     * @param bean
     * @param callback
     * @throws Exception
     */
    public static void getData(final ReqCommentBean bean, StringCallback callback) throws Exception {
        // Requires only appId and videoId. The token is optional, and when it is absent an empty
        // token header is sent.
        if (bean == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils2.isEmpty(bean.getAppId())) {
            throw new Exception("appId不能为空");
        }
        if (StringUtils2.isEmpty(bean.getVideoId())) {
            throw new Exception("资源id不能为空");
        }
        //请求参数
        String json = new Gson().toJson(bean);
        //请求头
        Map<String, String> headers = new HashMap<>();
        // Stays empty if the try block fails. Otherwise it holds the checksum that is posted under
        // "data".
        String resBody = "";
        try {
            String appId;
            if (EmptyUtils.isNotEmpty(bean.getAppId())) {
                appId = bean.getAppId();
            } else {
                appId = CommonUtils.getMyAppId();
            }
            String curTime = System.currentTimeMillis() / 1000 + "";
            //将请求参数进行base64编码
            byte[] bytes = Base64.encodeBase64(json.getBytes("UTF-8"));
            String X_Param = new String(bytes);
            //验证攻击的md5字符串
            String checkHex = DigestUtils.md5Hex(appId + curTime + X_Param);
            // 请求体中发送的是校验和
            resBody = checkHex;
            headers.put("X-Param", X_Param);
            headers.put("X-AppId", appId);
            headers.put("X-CurTime", curTime);
            headers.put("X-CheckSum", checkHex);
            headers.put("Content-Type", "application/json");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posts a JSON body holding the checksum under "data". The list filter itself travels only
        // as Base64 JSON in X-Param.
        OkHttpUtils.postString().url("https://app.service.example/api/comment/list")
                .content("{\"data\":" + resBody + "}")
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .headers(headers)
                .addHeader("token", EmptyUtils.isNotEmpty(bean.getToken()) ? bean.getToken() : "")
                .build().execute(callback);

    }

    /**
     * 评论点赞
     *
     * @param bean
     * @param callback
     * @throws Exception
     */
    public static void upVote(final ReqCommentAddBean bean, StringCallback callback) throws Exception {
        // Upvote requires appId and commentId only. The token is sent if present, and empty
        // otherwise.
        if (bean == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils2.isEmpty(bean.getAppId())) {
            throw new Exception("appId不能为空");
        }
        if (StringUtils2.isEmpty(bean.getCommentId())) {
            throw new Exception("commentid不能为空");
        }

        // No X-* signature headers are set here. The three values go as ordinary form fields.
        // commentType is "0" when addType is null; otherwise it is addType turned into text by
        // string concatenation.
        OkHttpUtils.post().url("https://app.service.example/api/comment/upvote")
                .addParams("app_id", EmptyUtils.isNotEmpty(bean.getAppId()) ? bean.getAppId() : CommonUtils.getMyAppId())
                .addParams("commentId", EmptyUtils.isNotEmpty(bean.getCommentId()) ? bean.getCommentId() : "-1")
                .addParams("commentType", bean.getAddType() == null ? "0" : bean.getAddType() + "")
                .addHeader("token", EmptyUtils.isNotEmpty(bean.getToken()) ? bean.getToken() : "")
                .build().execute(callback);
    }
}
