/*
 * Carries the source details passed along with an intent: titles and descriptions, cover image,
 * duration, view count, item id, source URL and a from-type marker. It has no base class and no
 * logic; each accessor stores or returns its String unchanged.
 */
package com.galrera.framework.bean;

public class IntentParamsBean {

    private String sourceTitle;
    private String sourceItemName;
    private String sourceItemDesc;

    private String coverImage;
    /**
     * Duration and view count are Strings, not numbers, so any arithmetic or sorting on them needs
     * parsing first. Compared as text, "9" sorts after "10".
     */
    private String sourceDuration;
    private String sourceViews;

    private String sourceItemId;
    private String sourceUrl;
    /**
     * fromType is free text; nothing here limits it to a fixed set of values.
     */
    private String fromType;

    public String getCoverImage() {
        return coverImage;
    }

    public String getFromType() {
        return fromType;
    }

    public String getSourceDuration() {
        return sourceDuration;
    }

    public String getSourceItemDesc() {
        return sourceItemDesc;
    }

    public String getSourceItemId() {
        return sourceItemId;
    }

    public String getSourceItemName() {
        return sourceItemName;
    }

    public String getSourceTitle() {
        return sourceTitle;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public String getSourceViews() {
        return sourceViews;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public void setSourceDuration(String sourceDuration) {
        this.sourceDuration = sourceDuration;
    }

    public void setSourceItemDesc(String sourceItemDesc) {
        this.sourceItemDesc = sourceItemDesc;
    }

    public void setSourceItemId(String sourceItemId) {
        this.sourceItemId = sourceItemId;
    }

    public void setSourceItemName(String sourceItemName) {
        this.sourceItemName = sourceItemName;
    }

    public void setSourceTitle(String sourceTitle) {
        this.sourceTitle = sourceTitle;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public void setSourceViews(String sourceViews) {
        this.sourceViews = sourceViews;
    }
}
