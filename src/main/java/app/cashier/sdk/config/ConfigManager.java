/*
 * Holds two volatile feature flags in a lazily created singleton. Callers read the flags with
 * isEnabled and isExtendedRequestEnabled. onPayRequest refreshes them on a new background thread
 * from the body of SdkConfigRequest's reply letter. Readers therefore see the old values until
 * that thread writes.
 */
package app.cashier.sdk.config;

import android.content.Context;

import org.json.JSONObject;

import app.cashier.request.SdkConfigRequest;
import app.sdk.letter.Letter;
import sdk.api.request.PayRequestInfo;
import util.Logger;

/**
 * The SDK's dynamic configuration. While enabled, each pay request fetches the configuration
 * (SdkConfigRequest) on a worker thread and applies the flags of its reply: "enabled" and
 * "extended_request". Until a reply arrives the defaults hold: enabled, no extended requests.
 */
public final class ConfigManager {

    /**
     * Created on first use inside getInstance, which locks on the class so that two threads cannot
     * create two instances.
     */
    private static ConfigManager instance;

    /**
     * Volatile so that values written by the fetch thread are seen by callers on other threads
     * without further locking.
     */
    private volatile boolean enabled = true;
    private volatile boolean extendedRequestEnabled = false;

    private ConfigManager() {
    }

    public static synchronized ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isExtendedRequestEnabled() {
        return extendedRequestEnabled;
    }

    /**
     * Each call starts its own thread. Overlapping calls race, and the reply applied last decides
     * the flags.
     */
    public void onPayRequest(final PayRequestInfo requestInfo, final Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Letter letter = new SdkConfigRequest().execute(requestInfo, context);
                    // A missing letter or an unreadable body leaves both flags as they were.
                    JSONObject config = letter == null ? null : letter.bodyAsJson();
                    if (config != null) {
                        // The current value is the fallback, so an absent key changes nothing: a
                        // reply of {"enabled":false} turns enabled off and leaves extended
                        // requests unchanged.
                        enabled = config.optBoolean("enabled", enabled);
                        extendedRequestEnabled = config.optBoolean("extended_request", extendedRequestEnabled);
                    }
                } catch (Throwable e) {
                    // Any failure, including errors, is only logged, and the flags keep their
                    // previous values.
                    Logger.logException(e);
                }
            }
        }).start();
    }

    /**
     * A product the cashier session offers: its name, version and extra data.
     */
    public static final class ProductInfo {
        public final String name;
        public final int version;
        public final String extra;

        public ProductInfo(String name, int version, String extra) {
            this.name = name;
            this.version = version;
            this.extra = extra;
        }
    }
}
