/*
 * Mutable holder for a named group of category items, each item keeping display text, an icon, a
 * URL and a tag as plain strings. Getters return the stored references directly, so the items list
 * is the same object the caller passed to setItems.
 */
package app.course.category.model;

import java.util.List;

public class CategoryGroup {
    private String name;
    private List<CategoryItem> items;

    public List<CategoryItem> getItems() {
        return items;
    }

    public String getName() {
        return name;
    }

    public void setItems(List<CategoryItem> items) {
        this.items = items;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Static nested, so an item can be built without a CategoryGroup instance. All five fields
     * start null and are only changed by their setters.
     */
    public static class CategoryItem {
        private String title;
        private String subtitle;
        private String icon;
        private String url;
        private String tag;

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getIcon() {
            return icon;
        }

        public String getUrl() {
            return url;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTag() {
            return tag;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
