/*
 * Process-wide holder of the SDK's Context. getInstance lazily creates the single instance, and
 * init stores the application context of what it is given. SdkRuntime.prepare reads that context
 * back.
 */
package sdk.api.request;

import android.content.Context;

/**
 * Holds the application context the SDK works with, set by init.
 */
public final class SdkEnvironment {

    private static SdkEnvironment instance;

    private Context context;

    private SdkEnvironment() {
    }

    public static synchronized SdkEnvironment getInstance() {
        if (instance == null) {
            instance = new SdkEnvironment();
        }
        return instance;
    }

    public void init(Context context) {
        // A null argument leaves any earlier context in place, and a non-null one replaces it.
        // getContext stays null until the first non-null init.
        if (context != null) {
            this.context = context.getApplicationContext();
        }
    }

    public Context getContext() {
        return context;
    }
}
