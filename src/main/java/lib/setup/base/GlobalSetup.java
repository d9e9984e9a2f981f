/*
 * Static holder for one SetupDelegate, set and read through the two accessors.
 */
package lib.setup.base;

/**
 * Holds the delegate that StartupInitializer runs.
 */
public class GlobalSetup {
    /**
     * Null until setDelegate runs; a later call replaces the previous delegate.
     */
    private static SetupDelegate delegate;

    public static void setDelegate(SetupDelegate setupDelegate) {
        delegate = setupDelegate;
    }

    public static SetupDelegate getDelegate() {
        return delegate;
    }
}
