/*
 * Request for one extension entry of a video, keyed by videoId and extId, with an optional Integer
 * orderBy and a search value that are returned as set.
 */
package com.galrera.framework.bean.req;

import lib.common.base.util.StringUtils2;

import com.galrera.framework.bean.common.ReqBaseBean;

public class ReqVideoExtDetailBean extends ReqBaseBean {

    private String videoId;

    private String extId;

    private Integer orderBy;
    private String searchVal;

    public String getExtId()
    {
        // Both ids default the same way: an empty extId or videoId is overwritten with "0" on
        // read, so after one call the field itself holds "0" and later reads skip the check.
        if(StringUtils2.isEmpty(extId))
            extId = "0";

        return extId;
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

    public void setExtId(String extId)
    {
        this.extId = extId;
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
