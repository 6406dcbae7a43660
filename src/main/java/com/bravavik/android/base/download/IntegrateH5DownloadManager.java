/*
 * Tracks app downloads started from H5 pages in an in-memory map of items, keyed by download URL,
 * each holding the app's names, status, progress and okdownload task. start() enqueues a task on
 * the shared DownloadManager with a Listener that updates the item and its notification. The
 * finished file is renamed to the apk(url) name, and that file's existence then answers status and
 * progress queries, even for URLs with no item. Each manager registers a package-added receiver
 * that matches installed packages against the items' package names and tells the web views. Status
 * is worked out on every query: installed first, then file on disk, then the item.
 */
package com.bravavik.android.base.download;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravavik.android.R;
import com.bravavik.android.base.util.AppInstallUtils;
import com.bravavik.android.base.util.DownloadManager;
import com.bravavik.android.base.util.DownloadUtils;
import com.bravavik.android.base.util.FileUtils;
import com.bravavik.android.base.util.FoxBaseUtils;
import com.bravavik.android.base.util.Md5Utils;
import com.bravavik.android.view.webview.broadcast.IntegrateWebViewBroadcast;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The app downloads an H5 page starts through DownloadBridge, one per download URL, on the SDK's
 * okdownload manager: the APK is kept as "tm/<md5(url)>tm.apk" like the SDK's other downloads.
 * The page reads each one's status and progress, cancels, installs and opens it; a notification
 * follows it when asked for. Once a downloaded app is installed, "com.bravavik.installed" with its
 * package name goes to the pages' web views (IntegrateWebViewBroadcast).
 */
public final class IntegrateH5DownloadManager {
    /**
     * Status codes returned to the pages; item.status only ever holds NONE, DOWNLOADING,
     * DOWNLOADED or FAILED, while INSTALLED comes from a live package check.
     */
    public static final int STATUS_NONE = 0;
    public static final int STATUS_DOWNLOADING = 1;
    public static final int STATUS_DOWNLOADED = 2;
    public static final int STATUS_INSTALLED = 3;
    public static final int STATUS_FAILED = 5;

    /**
     * Rebuilt by getInstance whenever FoxBaseUtils.getApp() returns a different Application
     * object, so each manager belongs to one app.
     */
    private static IntegrateH5DownloadManager instance;

    private final Application app;
    /**
     * Download URL to item; entries are never removed, so a URL keeps its names and notification
     * choice across repeated downloads.
     */
    private final Map<String, Item> items = new HashMap<>();

    private static final class Item {
        String packageName;
        String name;
        String title;
        boolean showNotification;
        int status = STATUS_NONE;
        long progress;
        DownloadTask task;
    }

    private IntegrateH5DownloadManager(Application app) {
        this.app = app;
        // The package data scheme is needed to receive ACTION_PACKAGE_ADDED, and it makes the data
        // URI's scheme-specific part the installed package's name.
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onPackageAdded(intent.getData() == null ? null : intent.getData().getSchemeSpecificPart());
            }
        }, filter);
    }

    /** The manager of the app the SDK was handed (FoxBaseUtils.init). */
    public static synchronized IntegrateH5DownloadManager getInstance() {
        // Identity comparison: a new Application from FoxBaseUtils.init replaces the manager along
        // with all its items.
        if (instance == null || instance.app != FoxBaseUtils.getApp()) {
            instance = new IntegrateH5DownloadManager(FoxBaseUtils.getApp());
        }
        return instance;
    }

    /**
     * Final APK location. start() downloads to md5(url).apk in the same folder and taskEnd renames
     * it here, so a partial file under the download name isn't taken as a finished APK.
     */
    private static File apk(String url) {
        return DownloadUtils.getFile("tm", Md5Utils.md5(url) + "tm.apk");
    }

    /**
     * Gets or creates the URL's item; non-empty names overwrite the stored ones, while null or
     * empty ones keep what an earlier call gave.
     */
    private Item item(String packageName, String name, String url) {
        Item item = items.get(url);
        if (item == null) {
            items.put(url, item = new Item());
        }
        if (!DownloadUtils.isEmpty(packageName)) {
            item.packageName = packageName;
        }
        if (!DownloadUtils.isEmpty(name)) {
            item.name = name;
        }
        return item;
    }

    /** Downloads the app without a notification (unless setShowNotification asks for one). */
    public void backgroundDownload(String packageName, String name, String url) {
        start(packageName, name, url, false);
    }

    /** Downloads the app with a notification of its progress. */
    public void defaultDownload(String packageName, String name, String url, String hUrl) {
        start(packageName, name, url, true);
    }

    private void start(String packageName, String name, String url, boolean notification) {
        if (DownloadUtils.isEmpty(url)) {
            return;
        }
        Item item = item(packageName, name, url);
        // OR-ing means a later background start never turns off a notification an earlier call
        // asked for; only setShowNotification can clear it.
        item.showNotification |= notification;
        // A download runs only from NONE or FAILED: an installed app, an APK already on disk or a
        // running task returns early, so a second tap while downloading is ignored.
        int status = getDownloadStatus(packageName, name, url);
        if (status != STATUS_NONE && status != STATUS_FAILED) {
            return;
        }
        // setPassIfAlreadyCompleted(false) makes okdownload fetch again rather than reuse a
        // completed file; callbacks arrive on the UI thread, progress at most every 300 ms.
        item.task = new DownloadTask.Builder(url, DownloadUtils.getDir("tm"), Md5Utils.md5(url) + ".apk")
                .setPassIfAlreadyCompleted(false).setAutoCallbackToUIThread(true)
                .setMinIntervalMillisCallbackProcess(300).build();
        item.status = STATUS_DOWNLOADING;
        item.progress = 0;
        // The shared manager drops this task's listeners when it ends, so the Listener below
        // doesn't outlive the download.
        DownloadManager.getInstance().addAutoRemoveListenersWhenTaskEnd(item.task.getId());
        DownloadManager.getInstance().enqueueTaskWithUnifiedListener(item.task, new Listener(url, item));
    }

    public void cancel(String packageName, String name, String url) {
        Item item = items.get(url);
        // Only a running task is cancelled; taskEnd then sees CANCELED and resets the item to
        // STATUS_NONE, so the page can start it again.
        if (item != null && item.task != null && item.status == STATUS_DOWNLOADING) {
            item.task.cancel();
        }
    }

    /** STATUS_INSTALLED, STATUS_DOWNLOADED, STATUS_DOWNLOADING, STATUS_FAILED or STATUS_NONE. */
    public int getDownloadStatus(String packageName, String name, String url) {
        // Order matters: an installed app reports INSTALLED even while its APK is still on disk,
        // and a file on disk reports DOWNLOADED even if the item says FAILED.
        if (!DownloadUtils.isEmpty(packageName) && AppInstallUtils.isInstalled(app, packageName)) {
            return STATUS_INSTALLED;
        }
        if (!DownloadUtils.isEmpty(url) && apk(url).exists()) {
            return STATUS_DOWNLOADED;
        }
        Item item = items.get(url);
        return item == null ? STATUS_NONE : item.status;
    }

    /** The download's progress in percent. */
    public long getProgress(String packageName, String name, String url) {
        // An APK on disk counts as 100 percent even for a URL with no item, as after the process
        // restarts.
        if (!DownloadUtils.isEmpty(url) && apk(url).exists()) {
            return 100;
        }
        Item item = items.get(url);
        return item == null ? 0 : item.progress;
    }

    public void installApp(String packageName, String name, String url, int type, String hUrl) {
        if (!DownloadUtils.isEmpty(url) && apk(url).exists()) {
            // Records the names so the package-added receiver can match this URL's item when the
            // install finishes.
            item(packageName, name, url);
            AppInstallUtils.installApk(app, apk(url));
        }
    }

    public void openApp(String packageName, String name, String url, int type, String hUrl) {
        if (!DownloadUtils.isEmpty(packageName)) {
            AppInstallUtils.launchApp(app, packageName);
        }
    }

    public void setShowNotification(String packageName, String name, String url, boolean show, String title) {
        if (DownloadUtils.isEmpty(url)) {
            return;
        }
        Item item = item(packageName, name, url);
        // Unlike start(), this sets the flag outright; turning it off also removes any
        // notification already shown for the URL.
        item.showNotification = show;
        item.title = title;
        if (!show) {
            DownloadUtils.cancelNotification(app, url);
        }
    }

    private void onPackageAdded(String packageName) {
        // Only the first item whose package name matches is handled: its notification is removed
        // and the broadcast is limited to this app's own package.
        for (Map.Entry<String, Item> entry : items.entrySet()) {
            if (packageName != null && packageName.equals(entry.getValue().packageName)) {
                DownloadUtils.cancelNotification(app, entry.getKey());
                app.sendBroadcast(new Intent(IntegrateWebViewBroadcast.ACTION_INSTALLED).setPackage(app.getPackageName())
                        .putExtra(IntegrateWebViewBroadcast.EXTRA_PACKAGE_NAME, packageName));
                return;
            }
        }
    }

    private void notify(String url, Item item, File apk) {
        if (item.showNotification) {
            // A non-empty title from setShowNotification wins over the app name.
            String text = !DownloadUtils.isEmpty(item.title) ? item.title : item.name;
            // The URL serves as notification id, so cancelNotification with the same URL removes
            // it; the install icon appears once an APK is passed.
            DownloadUtils.showNotification(app, url, null, (int) item.progress, apk,
                    apk != null ? R.drawable.fox_notification_install : R.drawable.fox_notification_download, text);
        }
    }

    private final class Listener extends DownloadListener1 {
        private final String url;
        private final Item item;

        Listener(String url, Item item) {
            this.url = url;
            this.item = item;
        }

        @Override
        public void taskStart(@NonNull DownloadTask task, @NonNull Listener1Assist.Listener1Model model) {
            IntegrateH5DownloadManager.this.notify(url, item, null);
        }

        @Override
        public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {
        }

        @Override
        public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long totalLength) {
        }

        @Override
        public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
            // An unknown length (0 or less) leaves progress as it was; 3,000,000 of 12,000,000
            // bytes gives 3,000,000 * 100 / 12,000,000 = 25.
            if (totalLength > 0) {
                item.progress = currentOffset * 100 / totalLength;
                IntegrateH5DownloadManager.this.notify(url, item, null);
            }
        }

        @Override
        public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause,
                            @NonNull Listener1Assist.Listener1Model model) {
            File file = task.getFile();
            // Success needs a COMPLETED cause and a successful rename to the apk(url) name; a
            // failed rename is handled like an error.
            if (cause == EndCause.COMPLETED && file != null && FileUtils.rename(file, apk(url).getName())) {
                item.status = STATUS_DOWNLOADED;
                item.progress = 100;
                IntegrateH5DownloadManager.this.notify(url, item, apk(url));
            } else {
                // A user cancel returns to NONE and any other end becomes FAILED; both clear the
                // notification and allow a new start.
                item.status = cause == EndCause.CANCELED ? STATUS_NONE : STATUS_FAILED;
                item.progress = 0;
                DownloadUtils.cancelNotification(app, url);
            }
        }
    }
}
