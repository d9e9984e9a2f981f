/*
 * Adds a channel id, a device name and an oaid to the common fields; the channel id and device
 * name getters fall back to fixed defaults when their field is empty.
 */
package com.galrera.framework.bean.req;

import android.text.TextUtils;

import com.galrera.framework.bean.common.ReqBaseBean;

/**
 * @Description: 添加设备 请求类
 */
public class ReqAddDevice extends ReqBaseBean
{

    private String channelId, deviceName;

    private String oaid;

    public String getChannelId()
    {
        // TextUtils.isEmpty is true for null or a zero-length string. The default is written back
        // to the field, so the first read changes state and later reads return the same value.
        if (TextUtils.isEmpty(channelId))
            channelId = "chess0001";
        return channelId;
    }

    public String getDeviceName()
    {
        // Same write-back default as getChannelId, using a fixed placeholder name.
        if (TextUtils.isEmpty(deviceName))
            deviceName = "未知";
        return deviceName;
    }

    public void setChannelId(String channelId)
    {
        this.channelId = channelId;
    }

    public void setDeviceName(String deviceName)
    {
        this.deviceName = deviceName;
    }

    public String getOaid()
    {
        return oaid;
    }

    public void setOaid(String oaid)
    {
        this.oaid = oaid;
    }
}
