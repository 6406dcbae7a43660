/*
 * Drives APK downloads requested from a WebView page and reports their progress and outcome back
 * to that page by running TAHandler JavaScript functions. A single shared instance works against
 * static bindings to the latest context, WebView and page URL. startDownload first tries to launch
 * an app that is already installed or to install a finished local file; otherwise it enqueues an
 * OkDownload task whose listener streams progress and, on completion, renames the file and opens
 * the system installer. After the installer is shown, a scheduled poll waits for the app to return
 * to the foreground and reports whether the package got installed, using the package name that
 * fetchPackageInfo or a local APK supplies.
 */
package com.bravavik.android.view.download;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.bravavik.android.base.http.HttpClient;
import com.bravavik.android.base.http.model.Response;
import com.bravavik.android.base.config.FoxBaseUrl;
import com.bravavik.android.base.util.FoxBaseUtils;
import com.bravavik.android.base.util.AppInstallUtils;
import com.bravavik.android.base.util.DownloadUtils;
import com.bravavik.android.base.util.Md5Utils;
import com.bravavik.android.base.util.FileUtils;
import com.bravavik.android.base.util.crash.CrashReporter;
import com.bravavik.android.view.bean.FoxPackageBaen;
import com.bravavik.android.view.helper.GsonUtils;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class DownloadManager {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance to another thread.
     */
    private static volatile DownloadManager instance;
    /**
     * These static bindings are overwritten on every getInstance call, so callbacks always go to
     * the most recently bound page; release clears the context and WebView.
     */
    private static Context appContext;
    private static WebView webView;
    private static String pageUrl;
    private DownloadTask downloadTask;
    /**
     * Static, and set by startDownload before any local check, because isInstalled derives the
     * local APK file name from it.
     */
    private static String currentUrl;
    /**
     * Filled asynchronously by fetchPackageInfo or parsed from a local APK; null or an empty
     * package name means the target package is still unknown.
     */
    private FoxPackageBaen packageBean;
    private String packageInfoId;
    /**
     * Holds at most one install-state poller; installApk shuts down any earlier one before
     * creating a new one.
     */
    private ScheduledExecutorService scheduler;

    private DownloadManager() {
    }

    private static void bind(Context context, WebView webView, String url) {
        appContext = context;
        DownloadManager.webView = webView;
        pageUrl = url;
    }

    /**
     * Returns true only after launching the target app, so a true result also has the side effect
     * of opening it. When no package name is known yet, it falls back to reading the name from a
     * previously finished local APK.
     */
    private boolean isInstalled() {
        if (packageBean == null || DownloadUtils.isEmpty(packageBean.getPackageName())) {
            // 说明没拿到包名，则尝试解析本地包名
            File file = DownloadUtils.getFile("tm", Md5Utils.md5(currentUrl) + "tm.apk");
            if (file != null && file.exists()) {
                packageBean = parsePackageInfo(appContext, file.getAbsolutePath());
            }
        }

        if (packageBean != null && !DownloadUtils.isEmpty(packageBean.getPackageName())) {
            if (AppInstallUtils.isInstalled(FoxBaseUtils.getApp(), packageBean.getPackageName())) {
                //当前已安装就直接启动
                AppInstallUtils.launchApp(FoxBaseUtils.getApp(), packageBean.getPackageName());
                return true;
            }
        }
        return false;
    }

    /**
     * Result codes: 3 means the app was already installed and has been launched, 2 means a
     * finished local APK was handed to the installer, and -1 means neither applied or an exception
     * occurred, which tells the caller to download.
     */
    private int tryInstallLocal(String url) {
        try {
            if (isInstalled()) {
                return 3;
            }

            if (appContext != null && !DownloadUtils.isEmpty(url)) {
                File file = DownloadUtils.getFile("tm", Md5Utils.md5(url) + "tm.apk");
                if (file != null && file.exists()) {
                    installApk(appContext, file);
                    return 2;
                }
            }
        } catch (Exception e) {
            CrashReporter.reportError(e);
        }
        return -1;
    }

    /**
     * Does nothing for an empty URL. A local result is reported through notifyCompleted and ends
     * the call; otherwise a download is started unless one for the same URL is already running.
     */
    public void startDownload(String url) {
        try {
            if (!DownloadUtils.isEmpty(url)) {
                // Must be set before tryInstallLocal, because isInstalled reads currentUrl to
                // locate the local file.
                currentUrl = url;
                int localResult = tryInstallLocal(url);
                if (localResult != -1) {
                    // 本地安装处理成功
                    notifyCompleted(localResult);
                    return;
                }

                // The task writes to md5(url) + ".apk" rather than the "tm.apk" name, so a partial
                // file is never taken for a finished one. Auto callback to the UI thread means the
                // listener methods below run on the main thread.
                downloadTask = new DownloadTask.Builder(url, DownloadUtils.getDir("tm"), Md5Utils.md5(url) + ".apk")
                        .setMinIntervalMillisCallbackProcess(30).setPassIfAlreadyCompleted(false).setAutoCallbackToUIThread(true)
                        .setConnectionCount(3).setMinIntervalMillisCallbackProcess(300).build();
                // Tags the task with the MD5 of its URL under key 1.
                downloadTask.addTag(1, Md5Utils.md5(url));
                StatusUtil.Status status = StatusUtil.getStatus(downloadTask);
                // Returning here keeps a repeated request for the same URL from enqueuing a
                // second, competing task.
                if (status == StatusUtil.Status.RUNNING) {
                    return;
                }

                // A one-element array lets the anonymous listener update a running byte count that
                // the enclosing method declared as final.
                final long[] downloadedBytes = {0};
                downloadTask.enqueue(new DownloadListener() {
                    @Override
                    public void taskStart(@NonNull DownloadTask task) {
                        // Passing 0 for both byte counts with status 1 makes notifyProgress send
                        // progress '0' to the page.
                        notifyProgress(url, 0, 0, 1, 0);
                    }

                    @Override
                    public void connectTrialStart(@NonNull DownloadTask task, @NonNull Map<String, List<String>> requestHeaderFields) {
                    }

                    @Override
                    public void connectTrialEnd(@NonNull DownloadTask task, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {
                    }

                    @Override
                    public void downloadFromBeginning(@NonNull DownloadTask task, @NonNull BreakpointInfo info, @NonNull ResumeFailedCause cause) {
                    }

                    @Override
                    public void downloadFromBreakpoint(@NonNull DownloadTask task, @NonNull BreakpointInfo info) {
                        // When resuming, counting starts from the bytes already on disk, so
                        // progress does not restart at zero.
                        downloadedBytes[0] = info.getTotalOffset();
                    }

                    @Override
                    public void connectStart(@NonNull DownloadTask task, int blockIndex, @NonNull Map<String, List<String>> requestHeaderFields) {
                    }

                    @Override
                    public void connectEnd(@NonNull DownloadTask task, int blockIndex, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {
                    }

                    @Override
                    public void fetchStart(@NonNull DownloadTask task, int blockIndex, long contentLength) {
                    }

                    @Override
                    public void fetchProgress(@NonNull DownloadTask task, int blockIndex, long increaseBytes) {
                        try {
                            BreakpointInfo info = StatusUtil.getCurrentInfo(task);

                            // Each block reports only its increment, so the counts are summed
                            // here; the total comes from the breakpoint info and falls back to 0
                            // when unknown, and notifyProgress then sends nothing because it needs
                            // a positive total.
                            downloadedBytes[0] = downloadedBytes[0] + increaseBytes;
                            notifyProgress(url, downloadedBytes[0],info != null && info.getTotalLength() > 0 ? info.getTotalLength() : 0,1,0);
                        } catch (Exception e) {
                            CrashReporter.reportError(e);
                        }
                    }

                    @Override
                    public void fetchEnd(@NonNull DownloadTask task, int blockIndex, long contentLength) {
                    }

                    @Override
                    public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
                        try {
                            // Resets the running count so a later task does not start from a stale
                            // value.
                            downloadedBytes[0] = 0;
                            if (task != null) {
                                task.cancel();
                            }
                            if (cause != null) {
                                // An error end is reported to the page as downloadCompleted('5');
                                // other end causes that are neither error nor completed send
                                // nothing.
                                if (cause.name().contains(EndCause.ERROR.name())) {
                                    notifyProgress(url, 0, 0, 5,0);
                                } else if (cause.name().contains(EndCause.COMPLETED.name())) {
                                    // Status 2 is not 1, so this reaches the page as
                                    // downloadCompleted('2') before the install begins.
                                    notifyProgress(url, 100, 100, 2,1);
                                    File file = DownloadUtils.getFile("tm", Md5Utils.md5(url) + ".apk");
                                    // 移动文件到tm.apk
                                    if (file != null && file.exists()) {
                                        // Renaming to the "tm.apk" name marks the download as
                                        // finished for later tryInstallLocal calls; if the rename
                                        // fails, the file is installed under its original name.
                                        boolean moveSuccess = FileUtils.rename(file,  Md5Utils.md5(url) + "tm.apk");
                                        if (moveSuccess) {
                                            File tmFile = DownloadUtils.getFile("tm", Md5Utils.md5(url) + "tm.apk");
                                            if (tmFile != null && tmFile.exists()) {
                                                installApk(FoxBaseUtils.getApp(), tmFile);
                                            }
                                        } else {
                                            // 不移动直接安装
                                            installApk(FoxBaseUtils.getApp(), file);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            CrashReporter.reportError(e);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Creates the shared instance lazily, then rebinds the static context, WebView and page URL on
     * every call, including when the instance already exists.
     */
    public static DownloadManager getInstance(Context context, WebView webView, String pageUrl) {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        bind(context, webView, pageUrl);
        return instance;
    }

    /**
     * Sends an asynchronous request and returns at once; packageBean changes only when the
     * response arrives, so an install check made before then may fall back to a local APK or find
     * no package name.
     */
    public void fetchPackageInfo(String packageInfoId) {
        this.packageInfoId = packageInfoId;
        // The id is appended directly to the base URL with no encoding.
        String url = FoxBaseUrl.BASE_SDK_URL_GG_INFO + packageInfoId;
        HttpClient.request(url)
                .execute(new com.bravavik.android.base.http.callback.StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            if (response != null && !DownloadUtils.isEmpty(response.body())) {
                                FoxPackageBaen baen = GsonUtils.fromJson(response.body(), FoxPackageBaen.class);
                                if (baen != null) {
                                    // A parsed bean replaces any earlier one; an empty body, a
                                    // failed parse or an exception all reset it to null.
                                    packageBean = baen;
                                } else {
                                    packageBean = null;
                                }
                            } else {
                                packageBean = null;
                            }
                        } catch (Exception e) {
                            CrashReporter.reportError(e);
                            packageBean = null;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed request also clears the package info, so stale data from an
                        // earlier id is not reused.
                        packageBean = null;
                    }
                });
    }

    public static String getCurrentUrl() {
        return currentUrl;
    }

    /**
     * Status 1 means downloading and sends downloadProgress; any other status sends
     * downloadCompleted with the status number. Nothing is sent unless the bound context is an
     * Activity and a WebView is bound, because the script must run on that Activity's UI thread.
     */
    private void notifyProgress(String url, long currentBytes, long totalBytes, int status,int mode) {
        try {
            if (status == 1) { // 下载中
                // The 0/0 pair is the start signal from taskStart and shows progress '0'.
                if (currentBytes == 0 && totalBytes == 0) {
                    if (appContext instanceof Activity) {
                        if (webView != null) {
                            Activity activity = (Activity) appContext;
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    getWebView().loadUrl("javascript:TAHandler.downloadProgress('0');");
                                }
                            });
                        }
                    }
                }

                // Needs known, positive counts with current not above total. Example: 512 of 2048
                // bytes gives 512 * 100 / 2048 = 25, which is sent as downloadProgress('25').
                if (currentBytes > 0 && totalBytes > 0 && currentBytes <= totalBytes) {
                    int progress = (int) (currentBytes * 100 / totalBytes);
                    if (appContext instanceof Activity) {
                        if (webView != null) {
                            Activity activity = (Activity) appContext;
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    getWebView().loadUrl(String.format("javascript:TAHandler.downloadProgress('%d');", progress));
                                }
                            });
                        }
                    }
                }
            } else {
                // Covers 2 for a finished download and 5 for an error, as sent by the taskEnd
                // handler.
                if (appContext instanceof Activity) {
                    if (webView != null) {
                        Activity activity = (Activity) appContext;
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getWebView().loadUrl(String.format("javascript:TAHandler.downloadCompleted('%d');", status));
                            }
                        });
                    }
                }
            }
        } catch (Exception e) {
            CrashReporter.reportError(e);
            e.printStackTrace();
        }
    }


    /**
     * Opens the system package installer for the file and then starts polling for the outcome;
     * nothing happens when the context is null, and any failure is reported without being thrown.
     */
    private void installApk(Context context, File file) {
        if (context != null) {
            try {
                Intent intent= new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // Before Android N a plain file URI is used; from N on the file is exposed through
                // a FileProvider with the authority packageName + ".foxbasefileprovider", and read
                // permission is granted to the installer.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    intent.putExtra("android.intent.extra.NOT_UNKNOWN_SOURCE", true);
                    intent.putExtra("android.intent.extra.RETURN_RESULT", true);
                    intent.setDataAndType(Uri.fromFile(file),  "application/vnd.android.package-archive");
                }else {
                    intent.setDataAndType(FileProvider.getUriForFile(
                            context, context.getPackageName() + ".foxbasefileprovider", file),  "application/vnd.android.package-archive");
                    intent.putExtra("android.intent.extra.NOT_UNKNOWN_SOURCE", true);
                    intent.putExtra("android.intent.extra.RETURN_RESULT", true);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                // A new task is needed because callers may pass the application context, which
                // cannot start an activity without this flag.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

                // Stops any poller left from an earlier install so that only one outcome is
                // reported.
                if (scheduler != null) {
                    scheduler.shutdownNow();
                }
                // The poll first runs after 2000 ms and then every 500 ms, until checkInstallState
                // finds the app back in the foreground.
                scheduler = Executors.newSingleThreadScheduledExecutor();
                // 启动定时任务
                scheduler.scheduleAtFixedRate(() -> checkInstallState(), 2000, 500, TimeUnit.MILLISECONDS);

            } catch (Exception e) {
                CrashReporter.reportError(e);
            }
        }
    }

    /**
     * Runs on the scheduler thread. Once the app is in the foreground again, polling stops and the
     * page gets 3 if the package is now installed or 4 if it is not.
     */
    private void checkInstallState() {
        boolean foreground = DownloadUtils.isForeground(FoxBaseUtils.getApp());
        if (foreground) {
            scheduler.shutdownNow();
            scheduler = null;
            // With no known package, polling still stops, but no result is sent to the page.
            if (packageBean != null) {
                if (AppInstallUtils.isInstalled(FoxBaseUtils.getApp(), packageBean.getPackageName())) {
                    // 安装成功
                    notifyCompleted(3);
                }else {
                    // 安装取消
                    notifyCompleted(4);
                }
            }
        }
    }


    /**
     * Sends downloadCompleted with the given code on the Activity's UI thread: 2 for a started
     * local install, 3 for an installed or launched app, 4 for an install that did not happen.
     */
    @SuppressLint("DefaultLocale")
    private void notifyCompleted(int mode) {
        if (appContext instanceof Activity) {
            if (webView != null) {
                Activity activity = (Activity) appContext;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getWebView().loadUrl(String.format("javascript:TAHandler.downloadCompleted('%d');", mode));
                    }
                });
            }
        }
    }

    /**
     * Reads the package name from the APK's manifest through PackageManager; it returns null when
     * the archive cannot be parsed.
     */
    private FoxPackageBaen parsePackageInfo(Context context, String filePath) {
        PackageManager pm = context.getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(filePath,
                PackageManager.GET_ACTIVITIES);
        FoxPackageBaen appInfo = null;
        if (info != null) {
            appInfo = new FoxPackageBaen();
            appInfo.setPackageName(info.applicationInfo.packageName);
        }
        return appInfo;
    }

    public static WebView getWebView() {
        return webView;
    }

    /**
     * Drops the static context and WebView so that later notifications are skipped; the shared
     * instance and its fields stay as they are.
     */
    public static void release() {
        appContext = null;
        webView = null;
    }

}
