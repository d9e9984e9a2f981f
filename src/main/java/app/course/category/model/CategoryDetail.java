/*
 * Mutable holder that pairs a category code and title with a CategoryBean. It does no validation,
 * so every field stays null until its setter runs.
 */
package app.course.category.model;

import com.galrera.framework.bean.CategoryBean;

public class CategoryDetail {
    private String code;
    private String title;
    private CategoryBean bean;

    public CategoryBean getBean() {
        return bean;
    }

    public String getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }

    public void setBean(CategoryBean bean) {
        this.bean = bean;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
