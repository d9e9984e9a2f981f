/*
 * Carries the parameters of a video query: ids, status, type, ordering, a search value, a
 * videoMin/videoMax pair and an extension flag with its data. The getters hand back defaults in
 * place of null. getCategoryId, getOrderBy, getSearchVal, getUserId and getVideoType return "" for
 * null and leave the field unchanged. getExtFlag, getVideoMax and getVideoMin instead write their
 * default into the field on the first read.
 */
package com.galrera.framework.bean.req;

import lib.common.base.util.StringUtils2;

import com.galrera.framework.bean.common.ReqBaseBean;

public class ReqVideoBean extends ReqBaseBean {

    private String    videoId;
    private String categoryId;

    private Integer status;
    private String videoType;

    private String orderBy;

    private String    userId;

    private String    searchVal;

    private Integer    videoMax;

    private Integer videoMin;

    /**
     * extFlag gets a default from its getter but extData never does, so getExtData can still
     * return null.
     */
    private String extFlag;
    private String extData;

    public String getCategoryId()
    {
        return categoryId == null ? "" : categoryId;
    }

    public String getExtData()
    {
        return extData;
    }

    public String getExtFlag()
    {
        // A null or empty extFlag, as StringUtils2.isEmpty judges it, is replaced by "-1" and
        // stored, so the field keeps "-1" after the read until setExtFlag changes it.
        if(StringUtils2.isEmpty(extFlag))
            extFlag = "-1";
        return extFlag;
    }

    public String getOrderBy()
    {
        return orderBy == null ? "" : orderBy;
    }

    public String getSearchVal()
    {
        return searchVal == null ? "" : searchVal;
    }

    /**
     * Overrides the status accessor from the base class and applies no default, so a request
     * without status yields null here.
     */
    @Override
    public Integer getStatus()
    {
        return status;
    }

    public String getUserId()
    {
        return userId == null ? "" : userId;
    }

    public String getVideoId()
    {
        return videoId;
    }

    public Integer getVideoMax()
    {
        // An unset videoMax is stored as 0 on first read; with videoMin unset as well, an empty
        // request reads as min -1 and max 0.
        if(videoMax == null)
            videoMax = 0;
        return videoMax;
    }

    public Integer getVideoMin()
    {
        if(videoMin == null)
            videoMin = -1;
        return videoMin;
    }

    public String getVideoType()
    {
        return videoType == null ? "" : videoType;
    }

    public void setCategoryId(String categoryId)
    {
        this.categoryId = categoryId;
    }

    public void setExtData(String extData)
    {
        this.extData = extData;
    }

    public void setExtFlag(String extFlag)
    {
        this.extFlag = extFlag;
    }

    public void setOrderBy(String orderBy)
    {
        this.orderBy = orderBy;
    }

    public void setSearchVal(String searchVal)
    {
        this.searchVal = searchVal;
    }

    @Override
    public void setStatus(Integer status)
    {
        this.status = status;
    }

    public void setUserId(String userId)
    {
        this.userId = userId;
    }

    public void setVideoId(String videoId)
    {
        this.videoId = videoId;
    }

    public void setVideoMax(Integer videoMax)
    {
        this.videoMax = videoMax;
    }

    public void setVideoMin(Integer videoMin)
    {
        this.videoMin = videoMin;
    }

    public void setVideoType(String videoType)
    {
        this.videoType = videoType;
    }

    
}
