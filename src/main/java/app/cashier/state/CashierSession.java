package app.cashier.state;

import app.cashier.sdk.config.ConfigManager;

import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

/**
 * Holds the currently active cashier session id and the product definitions
 * that belong to it.
 */
public class CashierSession {

    private static String sessionId = "";

    private static final ConfigManager.ProductInfo defaultProduct =
            new ConfigManager.ProductInfo("", 73, "");

    private static final ConfigManager.ProductInfo fallbackProduct =
            new ConfigManager.ProductInfo("", 40, "");

    /**
     * Products currently attached to the active cashier session.
     */
    public static List<ConfigManager.ProductInfo> products = Collections.singletonList(defaultProduct);

    public static String getSessionId() {
        return sessionId;
    }

    public static void setSessionId(String value) {
        sessionId = value;
        if (!value.equals("")) {
            products = Collections.singletonList(defaultProduct);
        } else {
            products = Collections.singletonList(fallbackProduct);
        }
    }

    public static boolean isSessionEmpty() {
        return TextUtils.isEmpty(sessionId) || TextUtils.equals("", sessionId);
    }
}
