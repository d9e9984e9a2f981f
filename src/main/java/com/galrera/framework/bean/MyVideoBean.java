/*
 * A response bean for one video entry, holding its id, a link, a source link and a cover image as
 * Strings set and read through plain accessors. It extends RespBaseBean and adds no checks or
 * logic.
 */
package com.galrera.framework.bean;

import com.galrera.framework.bean.resp.RespBaseBean;

public class MyVideoBean  extends RespBaseBean {
    private String videoId;
    private String link;
    private String sourceLink;
    private String coverImage;

    public String getCoverImage() {
        return coverImage;
    }

    public String getLink() {
        return link;
    }

    public String getSourceLink() {
        return sourceLink;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setSourceLink(String sourceLink) {
        this.sourceLink = sourceLink;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
