/*
 * A response bean for one comment: who wrote it, what it targets, its text and images, and the
 * replies under it as CommentReplyBean entries. Every field is a wrapper type or a String, so each
 * stays null until a setter runs. The accessors store and return values with no checks, copying or
 * formatting.
 */
package com.galrera.framework.bean;

import com.galrera.framework.bean.resp.RespBaseBean;

import java.util.List;

public class CommentBean  extends RespBaseBean {

   /**
    * A boxed Long, so an unset id reads back as null rather than 0. Callers that unbox it into a
    * long must check for null first.
    */
   private Long id;

   private String fromUserId;

   private String appId;

   private String userName;
   private String userAvatar;

   private String targetId;

   private String targetTitle;

   /**
    * An Integer rather than an int, so a missing level stays null and can be told apart from 0.
    */
   private Integer commentLevel;

   private String content;
   private List<String> imgUrlList;

   /**
    * Kept as a plain String; getCreateTime returns it exactly as set, with no date parsing or
    * formatting.
    */
   private String createTime;

   private List<CommentReplyBean> relyList;
   private String targetLink;

    public String getAppId() {
        return appId;
    }

    public Integer getCommentLevel() {
        return commentLevel;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public Long getId() {
        return id;
    }

    public List<String> getImgUrlList() {
        return imgUrlList;
    }

    /**
     * Returns the stored reply list itself, so edits made to the returned list change this bean's
     * replies.
     */
    public List<CommentReplyBean> getRelyList() {
        return relyList;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTargetLink() {
        return targetLink;
    }

    public String getTargetTitle() {
        return targetTitle;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserName() {
        return userName;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCommentLevel(Integer commentLevel) {
        this.commentLevel = commentLevel;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImgUrlList(List<String> imgUrlList) {
        this.imgUrlList = imgUrlList;
    }

    public void setRelyList(List<CommentReplyBean> relyList) {
        this.relyList = relyList;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setTargetLink(String targetLink) {
        this.targetLink = targetLink;
    }

    public void setTargetTitle(String targetTitle) {
        this.targetTitle = targetTitle;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
