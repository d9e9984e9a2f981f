/*
 * Mutable holder of one string name and one string value, both null until set; the setters accept
 * any value, null included, without checks.
 */
package util;

public class NameValuePair {

    /**
     * The name.
     */
    private String name = null;

    /**
     * The value.
     */
    private String value = null;

    // Setters and getters

    /**
     * Returns the value of the NameValuePair
     *
     * @return String value of the NameValuePair
     *
     */
    public String getValue() {
        return value;
    }

    /**
     * Returns the name of the NameValuePair
     *
     * @return String name of the NameValuePair
     *
     */
    public String getName() {
        return name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setName(String name) {
        this.name = name;
    }

}
