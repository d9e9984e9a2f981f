package lib.update.core.listener;

import java.io.File;

/**
 * Progress of an APK download started from the update dialog; override what is needed.
 */
public abstract class DownloadProgressListener {

    /** Called on the main thread; max is the total size in bytes (-1 when unknown). */
    public void downloading(int max, int progress) {
    }

    /** Called on the main thread with the downloaded APK. */
    public void done(File apk) {
    }

    /** Called on the main thread when the download failed. */
    public void error(Throwable e) {
    }
}
