/*
 * A response bean for one reply to a comment. It holds the reply's own id, the commentId it
 * belongs to, the sending and receiving users' ids, names and avatars, and the reply text, images
 * and creation time. Accessors only store and return values, with no checks or formatting. The ids
 * are boxed Longs that read back as null until set.
 */
package com.galrera.framework.bean;

import com.galrera.framework.bean.resp.RespBaseBean;

import java.util.List;

public class CommentReplyBean extends RespBaseBean {

    private Long id;
    private Long commentId;
    private String fromUserId;
    private String fromUserName;
    private String fromUserAvatar;

    /**
     * The to-user fields mirror the from-user ones, but the two groups are independent. Nothing
     * here keeps them consistent or requires the to-user side to be filled.
     */
    private String toUserId;
    private String toUserName;
    private String toUserAvatar;

    private String content;
    private List<String> imgUrlList;

    private String createTime;


    public Long getCommentId() {
        return commentId;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFromUserAvatar() {
        return fromUserAvatar;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public Long getId() {
        return id;
    }

    public List<String> getImgUrlList() {
        return imgUrlList;
    }

    public String getToUserAvatar() {
        return toUserAvatar;
    }

    public String getToUserId() {
        return toUserId;
    }

    public String getToUserName() {
        return toUserName;
    }

    public void setCommentId(Long commentId) {
        this.commentId = commentId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFromUserAvatar(String fromUserAvatar) {
        this.fromUserAvatar = fromUserAvatar;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Stores the caller's list reference directly, so later edits to that list show through
     * getImgUrlList.
     */
    public void setImgUrlList(List<String> imgUrlList) {
        this.imgUrlList = imgUrlList;
    }

    public void setToUserAvatar(String toUserAvatar) {
        this.toUserAvatar = toUserAvatar;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }
}
