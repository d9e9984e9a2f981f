/*
 * A response bean for one ad: an id and name, a list of AdMaterialBean entries and three item
 * strings. All of these are set and read through plain accessors with no checks. It extends
 * RespBaseBean, so it also carries whatever fields that base declares.
 */
package com.galrera.framework.bean;

import com.galrera.framework.bean.resp.RespBaseBean;

import java.util.List;

public class AdBean extends RespBaseBean {

    private String adId;
    private String adName;
    private List<AdMaterialBean> dataList;
    private String items;
    private String itemsId;
    private String itemsName;

    public String getAdId() {
        return adId;
    }

    public String getAdName() {
        return adName;
    }

    public List<AdMaterialBean> getDataList() {
        return dataList;
    }

    public String getItems() {
        return items;
    }

    public String getItemsId() {
        return itemsId;
    }

    public String getItemsName() {
        return itemsName;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    /**
     * Keeps the given list reference as is, so later changes the caller makes to that list show
     * through getDataList. Null is accepted and returned unchanged.
     */
    public void setDataList(List<AdMaterialBean> dataList) {
        this.dataList = dataList;
    }

    public void setItems(String items) {
        this.items = items;
    }

    public void setItemsId(String itemsId) {
        this.itemsId = itemsId;
    }

    public void setItemsName(String itemsName) {
        this.itemsName = itemsName;
    }
}
