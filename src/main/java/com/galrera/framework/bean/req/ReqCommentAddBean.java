/*
 * Holds the values for adding a comment: target, content, reply user, token, image list and three
 * numeric settings with non-null defaults. Unlike most beans here, it does not extend ReqBaseBean,
 * so it carries its own appId and token and has no paging fields.
 */
package com.galrera.framework.bean.req;

import java.util.List;

public class ReqCommentAddBean {

    private String commentId;
    private String appId;
    private String content;
    private String targetId;
    private String replyUserId;
    private String token;
    /**
     * targetType, commentLevel and addType start as 0, 5 and 0, so a new bean carries these
     * numbers unless a setter overrides them; the setters accept null, which replaces the default.
     */
    private Integer targetType = 0;
    private Integer commentLevel = 5;
    private String commentUserId;
    /**
     * The setter stores the caller's list reference and the getter returns that same reference, so
     * later changes the caller makes to that list are visible through this bean.
     */
    private List<String> imgList;

    private Integer addType = 0; //评论类型

    public Integer getAddType() {
        return addType;
    }

    public String getAppId() {
        return appId;
    }

    public String getCommentId() {
        return commentId;
    }

    public Integer getCommentLevel() {
        return commentLevel;
    }

    public String getCommentUserId() {
        return commentUserId;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public String getReplyUserId() {
        return replyUserId;
    }

    public String getTargetId() {
        return targetId;
    }

    public Integer getTargetType() {
        return targetType;
    }

    public String getToken() {
        return token;
    }

    public void setAddType(Integer addType) {
        this.addType = addType;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setCommentLevel(Integer commentLevel) {
        this.commentLevel = commentLevel;
    }

    public void setCommentUserId(String commentUserId) {
        this.commentUserId = commentUserId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public void setReplyUserId(String replyUserId) {
        this.replyUserId = replyUserId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setTargetType(Integer targetType) {
        this.targetType = targetType;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
