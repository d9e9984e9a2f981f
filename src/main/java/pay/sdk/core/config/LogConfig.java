/*
 * Non-instantiable holder for the pay SDK's logging types, currently just the LogSink callback
 * interface.
 */
package pay.sdk.core.config;

/**
 * Logging settings of the pay SDK.
 */
public final class LogConfig {

    private LogConfig() {
    }

    /** Where util.Logger writes its lines once set with Logger.setSink. */
    public interface LogSink {
        void write(String line);
    }
}
