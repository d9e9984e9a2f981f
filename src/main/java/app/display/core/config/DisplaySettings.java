/*
 * Holds static display flags and type codes; they stay false and zero until assigned.
 */
package app.display.core.config;

/**
 * Display settings set by the pay result screen.
 */
public class DisplaySettings {
    public static boolean enabled;
    public static int layoutType;
    public static int panelType;
    public static int buttonType;
}
