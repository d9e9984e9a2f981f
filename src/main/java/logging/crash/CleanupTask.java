/*
 * Runs one log cleanup pass on its thread, recording any exception in the crash log rather than
 * letting it escape.
 */
package logging.crash;

public final class CleanupTask implements Runnable {
    public final LogCleaner cleaner;

    public CleanupTask(LogCleaner logCleaner) {
        this.cleaner = logCleaner;
    }

    @Override
    public final void run() {
        try {
            LogCleaner.runCleanup(this.cleaner);
        } catch (Exception e) {
            CrashLogger.logThrowable(e);
        }
    }
}
