/*
 * Plain holder for one category: id, name, image and description, added to what RespBaseBean
 * carries, with no logic.
 */
package com.galrera.framework.bean;

import com.galrera.framework.bean.resp.RespBaseBean;

/**
 * One category row of the category list reply.
 */
public class CategoryBean extends RespBaseBean {

    /**
     * All four fields are Strings, including the id. There is no constructor that sets them, so
     * each stays null until its setter runs.
     */
    private String categoryId;
    private String categoryName;
    private String categoryImage;
    private String description;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryImage() {
        return categoryImage;
    }

    public void setCategoryImage(String categoryImage) {
        this.categoryImage = categoryImage;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
