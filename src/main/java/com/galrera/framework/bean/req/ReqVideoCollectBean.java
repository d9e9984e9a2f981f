/*
 * Request for collecting a video, holding imei, type, videoId and videoType. getType and
 * getVideoType store "0" in their field when StringUtils2.isEmpty reports it empty, while imei and
 * videoId pass through as set and may be null.
 */
package com.galrera.framework.bean.req;

import lib.common.base.util.StringUtils2;

import com.galrera.framework.bean.common.ReqBaseBean;

public class ReqVideoCollectBean extends ReqBaseBean {
    private String imei;//imei号
    private String type;//收藏类型
    private String videoId;//视屏id
    private String videoType;//视屏类型

    public String getImei()
    {
        return imei;
    }

    public String getType()
    {
        if(StringUtils2.isEmpty(type))
            type = "0";
        return type;
    }

    public String getVideoId()
    {
        return videoId;
    }

    public String getVideoType()
    {
        if(StringUtils2.isEmpty(videoType))
            videoType = "0";
        return videoType;
    }

    public void setImei(String imei)
    {
        this.imei = imei;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public void setVideoId(String videoId)
    {
        this.videoId = videoId;
    }

    public void setVideoType(String videoType)
    {
        this.videoType = videoType;
    }

}
