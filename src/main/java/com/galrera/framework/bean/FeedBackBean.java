/*
 * Plain holder for one feedback entry: opinion, reply, phone and createTime, all Strings on top of
 * RespBaseBean, with no logic.
 */
package com.galrera.framework.bean;

import com.galrera.framework.bean.resp.RespBaseBean;

/**
 * One feedback row of the feedback list reply.
 */
public class FeedBackBean extends RespBaseBean {

    private String opinion;
    private String reply;
    private String phone;
    /**
     * Kept as a String; no date parsing or formatting is done here.
     */
    private String createTime;

    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
