/*
 * Request parameters for a video's extension listing. Only getVideoId applies a default, storing
 * "0" in the field when StringUtils2.isEmpty finds the id empty. categoryId, searchVal and orderBy
 * come back exactly as set, null included.
 */
package com.galrera.framework.bean.req;

import lib.common.base.util.StringUtils2;

import com.galrera.framework.bean.common.ReqBaseBean;

public class ReqVideoExtBean extends ReqBaseBean {

    private String videoId;
    private String categoryId;
    private String searchVal;
    /**
     * orderBy is an Integer here, unlike the String in ReqVideoBean, and has no default, so it
     * reads as null unless set.
     */
    private Integer orderBy;
    public String getCategoryId()
    {
        return categoryId;
    }

    public Integer getOrderBy()
    {
        return orderBy;
    }

    public String getSearchVal()
    {
        return searchVal;
    }

    public String getVideoId()
    {
        if(StringUtils2.isEmpty(videoId))
            videoId = "0";
        return videoId;
    }

    public void setCategoryId(String categoryId)
    {
        this.categoryId = categoryId;
    }

    public void setOrderBy(Integer orderBy)
    {
        this.orderBy = orderBy;
    }

    public void setSearchVal(String searchVal)
    {
        this.searchVal = searchVal;
    }

    public void setVideoId(String videoId)
    {
        this.videoId = videoId;
    }
}
