/*
 * Static share settings; PlatformInit reads enabled, which stays false until set.
 */
package app.share.core.ui;

/**
 * Share settings set by the main screen before the share platform starts.
 */
public class ShareConfig {
    public static boolean enabled;
    public static int level;
    public static int mode;
    public static int type;
}
