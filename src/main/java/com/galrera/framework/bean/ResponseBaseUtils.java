/*
 * Helpers for reading raw server replies and building login data. getRealResponse, isRealSuccess
 * and isSuccess use a body as is when its trimmed form starts with a brace, and otherwise
 * Base64-decode it (isSuccess never decodes). The success checks then parse it with Gson into
 * RespCommon and look for a "0" code. These three catch any exception, print it, and fall back to
 * null or false. getUserInfo maps a profile map onto a ReqLoginBean.
 */
package com.galrera.framework.bean;

import com.google.gson.Gson;
import com.galrera.framework.bean.req.ReqLoginBean;
import com.galrera.framework.util.EmptyUtils;
import org.apache.commons.codec.binary.Base64;

import java.util.Map;

public class ResponseBaseUtils {
    public static String getRealResponse(String response) {
        try {

            if (!EmptyUtils.isEmpty(response)) {
                // The trim is used only for this test, so a JSON body is returned with its
                // original whitespace. Any other body is decoded using the platform default
                // charset via new String(byte[]).
                if (response.trim().startsWith("{")) {

                } else {
                    response = new String(Base64.decodeBase64(response));
                }
                return response;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Copies the uid, gender, iconurl and screen_name entries onto a new ReqLoginBean. A missing
     * key leaves that value null, but a null map throws NullPointerException, which is not caught
     * here.
     */
    public static ReqLoginBean getUserInfo(Map<String,String> userInfo,String accountType,String appId){
           ReqLoginBean loginBean=new ReqLoginBean();
           String uid= userInfo.get("uid");
           String gender= userInfo.get("gender");
           String iconUrl=userInfo.get("iconurl");
           String screenName= userInfo.get("screen_name");
           loginBean.setAccountType(accountType);
           loginBean.setAvatar(iconUrl);
           loginBean.setLoginAccount(uid);
           loginBean.setNickName(screenName);
           loginBean.setAppId(appId);
           // Gender maps to "0" or "1" for the two recognised values, and to "2" for anything
           // else, including null.
           if("男".equals(gender))
               loginBean.setSex("0");
           else if("女".equals(gender))
               loginBean.setSex("1");
           else
               loginBean.setSex("2");
           return loginBean;
    }

    public static boolean isRealSuccess(String response) {
        try {
            if (!EmptyUtils.isEmpty(response)) {
                if (response.trim().startsWith("{")) {

                } else {
                    response = new String(Base64.decodeBase64(response));
                }
                RespCommon respCommon = new Gson().fromJson(response, RespCommon.class);
                if ("0".equals(respCommon.getCode())) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Unlike isRealSuccess, this does not Base64-decode the body first. An encoded reply therefore
     * fails to parse as RespCommon and the method returns false.
     */
    public static boolean isSuccess(String response) {
        try {
            if (!EmptyUtils.isEmpty(response)) {

                RespCommon respCommon = new Gson().fromJson(response, RespCommon.class);
                if ("0".equals(respCommon.getCode())) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
