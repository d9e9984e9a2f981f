/*
 * Supplies the SDK's tid and secondary id from a TidStore opened from the context that
 * SdkEnvironment holds. prepare() must run after SdkEnvironment.init has received a context; until
 * it succeeds, both getters return "". All methods synchronize on the class, so the store is
 * opened at most once and readers see it once it is set.
 */
package pay.sdk.core.runtime;

import sdk.api.request.SdkEnvironment;
import tid.store.TidStore;

/**
 * The device ids of the running SDK, read from the tid store of the context SdkEnvironment holds:
 * the tid and, as secondary id, the store's generated virtual device id.
 */
public final class SdkRuntime {

    private static TidStore store;

    private SdkRuntime() {
    }

    /** Opens the tid store; needs SdkEnvironment to hold a context. */
    public static synchronized void prepare() {
        // Does nothing when the store is already open or no context is held yet, so calling it
        // again after init is how a caller retries.
        if (store == null && SdkEnvironment.getInstance().getContext() != null) {
            store = TidStore.getInstance(SdkEnvironment.getInstance().getContext());
        }
    }

    /** The tid, or "" before prepare. */
    public static synchronized String getTid() {
        return store == null ? "" : store.getTid();
    }

    /** The virtual device id, or "" before prepare. */
    public static synchronized String getSecondary() {
        return store == null ? "" : store.getImei();
    }
}
