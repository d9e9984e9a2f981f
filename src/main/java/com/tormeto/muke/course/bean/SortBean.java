/*
 * Holds one category section for the course list: a display name, a key, two image values and the
 * courses shown under it. ItemFragment fills it from a category's VideoInfoBean, and
 * ItemCourseAdapter reads it both when binding a row and when opening a course.
 */
package com.tormeto.muke.course.bean;

import com.galrera.framework.bean.VideoExtBean;

import java.util.List;

public class SortBean {
    private String categoryName; // 分类名
    private String funKey; // 分类key
    private String vipImg;
    private String categoryImg; // 分类图标
    /**
     * In ItemFragment this is set only after the course request returns rows, so until then it is
     * null.
     */
    private List<VideoExtBean> list;

    public String getCategoryImg() {
        return categoryImg;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getFunKey() {
        return funKey;
    }

    public List<VideoExtBean> getList() {
        return list;
    }

    public String getVipImg() {
        return vipImg;
    }

    public void setCategoryImg(String categoryImg) {
        this.categoryImg = categoryImg;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setFunKey(String funKey) {
        this.funKey = funKey;
    }

    public void setList(List<VideoExtBean> list) {
        this.list = list;
    }

    public void setVipImg(String vipImg) {
        this.vipImg = vipImg;
    }
}
