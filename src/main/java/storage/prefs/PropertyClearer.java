/*
 * Removes a JVM system property, ignoring any failure such as a security check.
 */
package storage.prefs;

/**
 * 系统属性
 */
public final class PropertyClearer {
    public static String clearProperty (String str) {
        String name="";
        try {
            System.clearProperty(str);
        } catch (Throwable th) {}
        return name;
    }
}
