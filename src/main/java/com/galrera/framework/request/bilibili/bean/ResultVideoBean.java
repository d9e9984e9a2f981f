/*
 * Holds the reply's code, message and a loosely typed data map; nested parts such as the durl list
 * come out as generic objects that readers must cast.
 */
package com.galrera.framework.request.bilibili.bean;

import java.util.Map;

/**
 * Reply of the Bilibili playurl API: code and the data object (durl list inside).
 */
public class ResultVideoBean {

    /**
     * Kept as a string, so status checks must compare text, not numbers.
     */
    private String code;
    private String message;
    private Map<String, Object> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
    }
}
