/*
 * Holds the settings that ApkDownloader reads while it shows the update dialog, downloads the APK,
 * logs and finishes. Every setter returns the same object, so a caller can chain them and pass the
 * result to ApkDownloader.setConfiguration. The defaults open the installer after the download,
 * show the background toast and show no dialog image. The downloader reads these values when it
 * needs them, so a change made before the user taps the update button still takes effect.
 */
package lib.update.core.config;

import lib.update.core.listener.DownloadProgressListener;

/**
 * Options of the update dialog and its download.
 */
public class DownloadOptions {
    /**
     * False by default: ApkDownloader then makes the dialog cancelable and adds the later button.
     */
    private boolean forcedUpdate;
    /**
     * Off by default; ApkDownloader.log checks this flag before every debug line it writes.
     */
    private boolean enableLog;
    private boolean jumpInstallPage = true;
    /**
     * -1 means no image; ApkDownloader compares against -1 before it calls setIcon, so any other
     * value must be a valid drawable id.
     */
    private int dialogImage = -1;
    private boolean showNotification = true;
    private boolean showBackgroundToast = true;
    /**
     * Null unless set; the downloader then skips the progress, done and error callbacks.
     */
    private DownloadProgressListener onDownloadListener;

    /** A forced update offers no way to dismiss the dialog. */
    public DownloadOptions setForcedUpdate(boolean forcedUpdate) {
        this.forcedUpdate = forcedUpdate;
        return this;
    }

    public DownloadOptions setEnableLog(boolean enableLog) {
        this.enableLog = enableLog;
        return this;
    }

    /** Open the installer when the download is done. */
    public DownloadOptions setJumpInstallPage(boolean jumpInstallPage) {
        this.jumpInstallPage = jumpInstallPage;
        return this;
    }

    /** Drawable shown at the top of the dialog; -1 for none. */
    public DownloadOptions setDialogImage(int dialogImage) {
        this.dialogImage = dialogImage;
        return this;
    }

    public DownloadOptions setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    /** Toast that the download goes on in the background when it starts. */
    public DownloadOptions setShowBackgroundToast(boolean showBackgroundToast) {
        this.showBackgroundToast = showBackgroundToast;
        return this;
    }

    public DownloadOptions setOnDownloadListener(DownloadProgressListener onDownloadListener) {
        this.onDownloadListener = onDownloadListener;
        return this;
    }

    public boolean isForcedUpdate() {
        return forcedUpdate;
    }

    public boolean isEnableLog() {
        return enableLog;
    }

    public boolean isJumpInstallPage() {
        return jumpInstallPage;
    }

    public int getDialogImage() {
        return dialogImage;
    }

    public boolean isShowBackgroundToast() {
        return showBackgroundToast;
    }

    public DownloadProgressListener getOnDownloadListener() {
        return onDownloadListener;
    }
}
