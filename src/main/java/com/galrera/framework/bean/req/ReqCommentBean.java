/*
 * Adds to ReqBaseBean the id of the video whose comments are requested; it stays null until set.
 */
package com.galrera.framework.bean.req;

import com.galrera.framework.bean.common.ReqBaseBean;

/**
 * Comment list request (sent as JSON).
 */
public class ReqCommentBean extends ReqBaseBean {

    private String videoId;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
