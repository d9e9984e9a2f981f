/*
 * Holds the same video properties as VideoExtBean (title, author, duration, vote count, cover
 * image, links, status, a flag and five generic parameter slots) plus one extra field, extId, all
 * as Strings on top of RespBaseBean. Getters and setters read and write the fields directly with
 * no conversion or validation. Because neither class extends the other, moving data between the
 * two means copying each property by hand.
 */
package com.galrera.framework.bean;

import com.galrera.framework.bean.resp.RespBaseBean;

public class VideoExtDetailBean extends RespBaseBean {

        /**
         * Duration is text here too, so any arithmetic on it needs parsing first.
         */
        private String duration;

        private String remark;

        private String id;

        private String coverImage;

        private String params3;

        private String params2;

        /**
         * params1 to params5 are generic slots whose meaning is set by whoever fills the bean, not
         * by this class.
         */
        private String params1;

        /**
         * The only field not present in VideoExtBean, so a copy from that class leaves it null
         * unless set separately.
         */
        private String extId;

        private String params5;

        private String params4;

        private String author;

        private String title;

        private String extFlag;

        /**
         * link and sourceLink are stored separately and never derived from each other.
         */
        private String link;

        private String sourceLink;

        private String status;

        private String upVote;

        /**
         * videoId is independent of id and extId; none of the three is checked or kept in step
         * with the others.
         */
        private String videoId;

    public String getAuthor() {
        return author;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getDuration() {
        return duration;
    }

    public String getExtFlag() {
        return extFlag;
    }

    public String getExtId() {
        return extId;
    }

    public String getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public String getParams1() {
        return params1;
    }

    public String getParams2() {
        return params2;
    }

    public String getParams3() {
        return params3;
    }

    public String getParams4() {
        return params4;
    }

    public String getParams5() {
        return params5;
    }

    public String getRemark() {
        return remark;
    }

    public String getSourceLink() {
        return sourceLink;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getUpVote() {
        return upVote;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setExtFlag(String extFlag) {
        this.extFlag = extFlag;
    }

    /**
     * Sets the one property with no counterpart in VideoExtBean; like the other setters, it stores
     * the argument as given, including null.
     */
    public void setExtId(String extId) {
        this.extId = extId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setParams1(String params1) {
        this.params1 = params1;
    }

    public void setParams2(String params2) {
        this.params2 = params2;
    }

    public void setParams3(String params3) {
        this.params3 = params3;
    }

    public void setParams4(String params4) {
        this.params4 = params4;
    }

    public void setParams5(String params5) {
        this.params5 = params5;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSourceLink(String sourceLink) {
        this.sourceLink = sourceLink;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpVote(String upVote) {
        this.upVote = upVote;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
