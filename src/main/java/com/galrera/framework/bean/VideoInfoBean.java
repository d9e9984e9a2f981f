/*
 * Holds one video entry as plain string fields with getters and setters, and has no logic, so
 * every value is whatever was set and stays null until then. It extends RespBaseBean, which adds
 * no members, so it can be used wherever a reply item of that base type is expected.
 */
package com.galrera.framework.bean;

import com.galrera.framework.bean.resp.RespBaseBean;

/**
 * One video (course) row of the video list replies.
 */
public class VideoInfoBean extends RespBaseBean {

    /**
     * Identifies the video; nothing here checks that it is set or unique, so a null id passes
     * through unchanged.
     */
    private String videoId;
    /**
     * Links the video to a category by id, kept as text and never parsed here.
     */
    private String categoryId;
    private String title;
    private String coverImage;
    private String description;
    /**
     * Duration, views, upVote and liked are all kept as text, so a caller doing arithmetic or a
     * yes/no check must parse them and decide what a null or non-numeric value means.
     */
    private String duration;
    private String views;
    private String upVote;
    private String liked;
    /**
     * Tags and keywords are single strings; any splitting into separate entries is left to whoever
     * reads the bean.
     */
    private String tags;
    private String keywords;
    private String sourceLink;
    /**
     * A second image field beside coverImage; the bean keeps the two apart and never copies one
     * into the other.
     */
    private String img;
    /**
     * Five generic slots whose meaning this class does not fix; each is stored and returned
     * exactly as given.
     */
    private String params1;
    private String params2;
    private String params3;
    private String params4;
    private String params5;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public String getUpVote() {
        return upVote;
    }

    public void setUpVote(String upVote) {
        this.upVote = upVote;
    }

    public String getLiked() {
        return liked;
    }

    public void setLiked(String liked) {
        this.liked = liked;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getSourceLink() {
        return sourceLink;
    }

    public void setSourceLink(String sourceLink) {
        this.sourceLink = sourceLink;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getParams1() {
        return params1;
    }

    public void setParams1(String params1) {
        this.params1 = params1;
    }

    public String getParams2() {
        return params2;
    }

    public void setParams2(String params2) {
        this.params2 = params2;
    }

    public String getParams3() {
        return params3;
    }

    public void setParams3(String params3) {
        this.params3 = params3;
    }

    public String getParams4() {
        return params4;
    }

    public void setParams4(String params4) {
        this.params4 = params4;
    }

    public String getParams5() {
        return params5;
    }

    public void setParams5(String params5) {
        this.params5 = params5;
    }
}
