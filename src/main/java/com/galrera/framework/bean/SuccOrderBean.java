/*
 * Plain holder for one row, with four String fields and no logic. Unlike most row beans here, it
 * does not extend RespBaseBean.
 */
package com.galrera.framework.bean;

/**
 * One recent-buyer row of the succlist reply.
 */
public class SuccOrderBean {

    private String userName;
    private String avatar;
    private String name;
    /**
     * Kept as a String and not parsed here.
     */
    private String times;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }
}
