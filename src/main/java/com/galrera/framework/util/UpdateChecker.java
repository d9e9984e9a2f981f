/*
 * Checks a server for a newer app version and starts an APK download when one exists. getInstance
 * returns one shared instance and overwrites the static context, request params and toast flag on
 * each call. checkForUpdates builds a Handler on the calling thread and runs the version request
 * on a new thread. A successful response with data stores mAppVersion and posts what=1, and the
 * handler then configures and starts ApkDownloader. Every failure path shows the same "already
 * latest" toast, and only when tips are enabled.
 */
package com.galrera.framework.util;

import lib.update.core.config.DownloadOptions;
import lib.update.core.listener.DownloadProgressListener;
import lib.update.core.download.ApkDownloader;
import lib.common.base.util.StringUtils2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.R;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.VersionBean;
import com.galrera.framework.bean.req.ReqVersion;
import com.galrera.framework.bean.resp.RespVersion;
import com.galrera.framework.request.RequestVersion;

import okhttp3.Call;

public class UpdateChecker {

    public static final String TAG = "UpdateChecker";
    private static UpdateChecker sInstance = null;
    /**
     * Static and replaced by every getInstance call, so the most recent caller's context is used
     * for toasts and the downloader.
     */
    private static Context mContext = null;
    private VersionBean mAppVersion = null;
    private static ReqVersion mParams;
    /**
     * The two-argument getInstance does not touch this, so a true set by an earlier call stays in
     * effect.
     */
    private static boolean mShowTips = false;

    private UpdateChecker(Context context, ReqVersion params) {
        mContext = context;
        mParams = params;
    }

    private UpdateChecker(Context context, ReqVersion params, boolean showToast) {
        mContext = context;
        mParams = params;
        mShowTips = showToast;
    }

    private void requestVersionInfo(@SuppressLint("HandlerLeak") final Handler handler) {
        try {
            RequestVersion.getData(mParams, new StringCallback() {
                // A request error is shown to the user the same way as "no update".
                @Override public void onError(Call call, Exception e, int id) {
                    if (mShowTips) {
                        Toast.makeText(mContext, "已经是最新版本", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override public void onResponse(String response, int id) {
                    String result = ResponseBaseUtils.getRealResponse(response);
                    // mAppVersion is set only when the unwrapped result counts as success and the
                    // parsed data is non-null; otherwise no message is sent.
                    if (ResponseBaseUtils.isSuccess(result)) {
                        RespVersion mRespVersion = new Gson().fromJson(result, RespVersion.class);
                        if (mRespVersion != null && mRespVersion.getData() != null) {
                            mAppVersion = mRespVersion.getData();
                            Message message = new Message();
                            message.what = 1;
                            handler.sendMessage(message);
                        } else {
                            if (mShowTips) {
                                Toast.makeText(mContext, "已经是最新版本", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        if (mShowTips) {
                            Toast.makeText(mContext, "已经是最新版本", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (mShowTips) {
                Toast.makeText(mContext, "已经是最新版本", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Both constructors and the reuse branch write the same static fields, so the first caller's
     * values never outlive a later call.
     */
    public static synchronized UpdateChecker getInstance(Context context, ReqVersion params) {
        if (sInstance == null) {
            sInstance = new UpdateChecker(context, params);
        } else {
            mContext = context;
            mParams = params;
        }
        return sInstance;
    }

    public static synchronized UpdateChecker getInstance(Context context, ReqVersion params, boolean showToast) {
        if (sInstance == null) {
            sInstance = new UpdateChecker(context, params, showToast);
        } else {
            mContext = context;
            mParams = params;
            mShowTips = showToast;
        }
        return sInstance;
    }

    public void checkForUpdates() {
        // The Handler binds to the calling thread's Looper, so checkForUpdates must run on a
        // Looper thread, and showUpdateDialog runs there.
        Handler handler = new Handler() {
            @Override public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    try {
                        showUpdateDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        // Only what=1 from this request reaches the handler; the background thread just starts the
        // request.
        new Thread(() -> {
            requestVersionInfo(handler);
        }).start();
    }

    private void showUpdateDialog() {
        DownloadOptions options = new DownloadOptions();
        // Forced update applies only when the field equals exactly "1".
        if (StringUtils2.isEqual(mAppVersion.getForcedUpdate(), "1")) {
            options.setForcedUpdate(true);
        }
        options.setEnableLog(true).
            setJumpInstallPage(true)
            .setDialogImage(-1)
            .setShowNotification(true)
            .setShowBackgroundToast(false)
            .setOnDownloadListener(new DownloadProgressListener() {
                // Progress callbacks are ignored; progress is shown through the enabled
                // notification instead.
                @Override public void downloading(int max, int progress) { }
            });
        // Only the URL, version name and description come from mAppVersion. The APK name and
        // version code are constants, and an empty remark falls back to a fixed description.
        ApkDownloader.
            getInstance(mContext).
            setApkName("app-release.apk").
            setApkUrl(mAppVersion.getUrl()).
            setSmallIcon(R.drawable.promotion_logo).
            setShowNewerToast(true).
            setConfiguration(options).
            setApkVersionCode(10000).
            setApkVersionName(mAppVersion.getAvn()).
            setApkDescription(StringUtils2.isEmpty(mAppVersion.getRemark()) ? "修复已知问题" : mAppVersion.getRemark()).
            download();
    }
}
