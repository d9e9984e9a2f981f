/*
 * Mutable pair of an icon resource id and a course title, both set by the constructor. The id is a
 * boxed Integer, so unboxing it to int throws if it was set to null.
 */
package app.course.category.model;

public class CourseEntry {
    private Integer iconRes;
    private String title;

    public CourseEntry(Integer iconRes, String title) {
        this.iconRes = iconRes;
        this.title = title;
    }

    public Integer getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    public void setIconRes(Integer iconRes) {
        this.iconRes = iconRes;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
