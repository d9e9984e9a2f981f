/*
 * Maps the login or register reply: code and msg report the outcome, and data carries the token as
 * one string. All three are strings, so code must be compared as text.
 */
package com.galrera.framework.bean.resp;

/**
 * Login/register reply: data is the user token.
 */
public class RespLoginBean {

    private String code;
    private String msg;
    private String data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
