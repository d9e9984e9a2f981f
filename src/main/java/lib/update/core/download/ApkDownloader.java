/*
 * Checks for an app update and downloads it, through one shared, process-wide instance that
 * callers configure with chained setters before they call download(). download() compares the
 * offered version code with the installed one and then shows either the update dialog or,
 * optionally, an up-to-date toast. The dialog's update button starts startDownload, which streams
 * the APK with OkHttpUtils into a cache file and posts progress to the main thread. The request's
 * callbacks then clear the downloading flag, notify the listener and, if the options ask for it,
 * hand the file to the installer. The fields are read when the dialog is built and when the
 * download starts, so setters called later only affect the next dialog or download.
 */
package lib.update.core.download;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import lib.update.core.config.DownloadOptions;
import lib.update.core.listener.DownloadProgressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The app's update downloader: download() compares the offered version code with the installed
 * one; a newer version shows the update dialog (version name and description; "update" downloads
 * the APK and opens the installer; no dismiss when the update is forced). Otherwise it may toast
 * that the app is up to date.
 */
public class ApkDownloader {
    private static final String TAG = "ApkDownloader";
    /**
     * The single instance; it keeps the last non-null context passed to getInstance.
     */
    private static ApkDownloader sInstance;

    private Context context;
    private String apkName = "update.apk";
    private String apkUrl;
    private int smallIcon = -1;
    private boolean showNewerToast;
    private DownloadOptions configuration = new DownloadOptions();
    /**
     * With MIN_VALUE as the default, no installed code is ever lower, so download() never shows
     * the dialog unless a version code was set.
     */
    private int apkVersionCode = Integer.MIN_VALUE;
    private String apkVersionName = "";
    private String apkDescription = "";
    private boolean downloading;

    private ApkDownloader(Context context) {
        this.context = context;
    }

    /**
     * The first call creates the instance with its context. Later calls swap in a new context when
     * one is given and keep the old one on null.
     */
    public static synchronized ApkDownloader getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ApkDownloader(context);
        } else if (context != null) {
            sInstance.context = context;
        }
        return sInstance;
    }

    public ApkDownloader setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public ApkDownloader setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public ApkDownloader setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public ApkDownloader setShowNewerToast(boolean showNewerToast) {
        this.showNewerToast = showNewerToast;
        return this;
    }

    public ApkDownloader setConfiguration(DownloadOptions configuration) {
        // A null argument falls back to default options, so the later calls on configuration
        // always have an object to read.
        this.configuration = configuration != null ? configuration : new DownloadOptions();
        return this;
    }

    public ApkDownloader setApkVersionCode(int apkVersionCode) {
        this.apkVersionCode = apkVersionCode;
        return this;
    }

    public ApkDownloader setApkVersionName(String apkVersionName) {
        this.apkVersionName = apkVersionName;
        return this;
    }

    public ApkDownloader setApkDescription(String apkDescription) {
        this.apkDescription = apkDescription;
        return this;
    }

    public void download() {
        // The comparison is strict: offering 12 with 12 installed goes to the toast branch, and
        // only 13 or more shows the dialog.
        if (apkVersionCode > installedVersionCode()) {
            showDialog();
        } else if (showNewerToast) {
            Toast.makeText(context, "当前已是最新版本", Toast.LENGTH_SHORT).show();
        }
    }

    private int installedVersionCode() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            log("version code unknown: " + e);
            // Falling back to 0 means any positive offered code counts as newer when the package
            // info can't be read.
            return 0;
        }
    }

    private void showDialog() {
        final boolean forced = configuration.isForcedUpdate();
        // A forced update can't be closed with back or an outside tap, and it gets no "later"
        // button below.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("发现新版本" + (apkVersionName == null ? "" : " " + apkVersionName))
                .setMessage(apkDescription)
                .setCancelable(!forced)
                .setPositiveButton("立即更新", (d, w) -> startDownload());
        // -1 is the "no image" value, so the dialog then has no icon.
        if (configuration.getDialogImage() != -1) {
            builder.setIcon(configuration.getDialogImage());
        }
        if (!forced) {
            // The null listener still closes the dialog when tapped, because AlertDialog dismisses
            // on any button.
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }

    private void startDownload() {
        // Repeated taps while a download runs, and a missing or empty URL, end here without a
        // request.
        if (downloading || apkUrl == null || apkUrl.isEmpty()) {
            log("no download: " + (downloading ? "already running" : "no url"));
            return;
        }
        downloading = true;
        if (configuration.isShowBackgroundToast()) {
            Toast.makeText(context, "正在后台下载新版本…", Toast.LENGTH_SHORT).show();
        }
        // The download and the installer use the application context when there is one, instead of
        // the possibly short-lived context given to getInstance.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        final DownloadProgressListener listener = configuration.getOnDownloadListener();
        final Handler main = new Handler(Looper.getMainLooper());
        // External cache first, and the internal cache when external storage is unavailable
        // (null); an older file with the same name is overwritten.
        File dir = appContext.getExternalCacheDir() != null ? appContext.getExternalCacheDir() : appContext.getCacheDir();
        final File apk = new File(dir, apkName);
        OkHttpUtils.get().url(apkUrl).build().execute(new Callback<File>() {
            @Override
            public File parseNetworkResponse(Response response, int id) throws Exception {
                ResponseBody body = response.body();
                // contentLength is -1 when the server sends no length, so listeners can get -1 as
                // the maximum.
                final int max = (int) body.contentLength();
                // Try-with-resources closes both streams even when a read or write throws, and the
                // throw reaches onError.
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buf = new byte[8192];
                    int n;
                    int done = 0;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        done += n;
                        // The running total is copied into a final local, so each posted lambda
                        // reports the count at that moment. For example, a 20000-byte body read in
                        // chunks of at most 8192 could report 8192, 16384, 20000.
                        final int progress = done;
                        if (listener != null) {
                            // Progress is posted to the main looper, so the listener runs on the
                            // main thread while the copy loop keeps reading.
                            main.post(() -> listener.downloading(max, progress));
                        }
                    }
                }
                return apk;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                log("download error: " + e);
                // Clearing the flag lets a later tap on the update button try again.
                downloading = false;
                if (listener != null) {
                    listener.error(e);
                }
            }

            @Override
            public void onResponse(File file, int id) {
                log("downloaded " + file);
                downloading = false;
                if (listener != null) {
                    listener.done(file);
                }
                // The listener is told about the file even when the install page is not opened.
                if (configuration.isJumpInstallPage()) {
                    install(appContext, file);
                }
            }
        });
    }

    private void install(Context appContext, File apk) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // From Android 7 a file Uri may not leave the app, so the installer gets a content Uri.
            Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? FileProvider.getUriForFile(appContext, appContext.getPackageName() + ".fileprovider", apk)
                    : Uri.fromFile(apk);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // NEW_TASK is needed because the application context isn't an activity, and the read
            // grant lets the installer open the content Uri.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            appContext.startActivity(intent);
        } catch (Exception e) {
            log("cannot open the installer: " + e);
        }
    }

    private void log(String msg) {
        // Every message goes through this check, so nothing is logged unless the options enable
        // logging.
        if (configuration.isEnableLog()) {
            Log.d(TAG, msg);
        }
    }
}
