/*
 * Shows a dialog that walks the user through downloading, installing and opening a promoted app,
 * with the download's progress on screen. When the view is built, it reads a
 * FoxBaseNewDownloadBean from the "data" argument and picks one of three paths: launch the package
 * if it is already installed, install an APK already downloaded for this URL, or start an
 * okdownload task. The DownloadListener1 callbacks and the click handlers update the layout
 * through refreshView. refreshView also records a state code from 1 to 5, which the action button
 * reads to decide what a click should do. Each step sends dsm log events, report events and, when
 * the bean's style control is non-zero, system notifications.
 */
package com.bravavik.android.view.download;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;
import com.bravavik.android.R;
import com.bravavik.android.base.data.FoxBaseNewDownloadBean;
import com.bravavik.android.base.download.broadcast.DownloadBroadCast;
import com.bravavik.android.base.util.FoxBaseDownloadBar;
import com.bravavik.android.base.util.FoxBaseUtils;
import com.bravavik.android.base.util.AppInstallUtils;
import com.bravavik.android.base.util.DownloadUtils;
import com.bravavik.android.base.util.DownloadManager;
import com.bravavik.android.base.util.Md5Utils;
import com.bravavik.android.base.util.FileUtils;
import com.bravavik.android.base.util.DsmLogger;
import com.bravavik.android.base.util.ToastUtils;
import com.bravavik.android.base.util.crash.CrashReporter;
import com.bravavik.android.view.helper.DownloadDialogHelper;
import com.bravavik.android.view.imageloader.FoxImageView;

import java.io.File;

/**
 * Holds the state code (0 before any refresh), the views found in onCreateView, the download URL
 * and bean, and the running download task. All of these are read by the listener and click
 * handlers through the static accessors at the bottom of the class.
 */
public class DownloadDialog extends DialogFragment {
    private TextView titleView;
    private RelativeLayout closeView;
    private FoxImageView iconView;
    private TextView nameView;
    private TextView descView;
    private TextView actionButton;
    private FoxBaseDownloadBar progressBar;
    /**
     * Set from the bean's URL in initData and startDownload. Its md5 names both the temporary
     * ".apk" file and the finished "tm.apk" file in the "tm" directory, so every lookup must use
     * this same value.
     */
    private String url;
    private FoxBaseNewDownloadBean downloadBean;
    /**
     * 1 downloading, 2 downloaded, 3 waiting to install, 4 installed, 5 failed; only refreshView
     * writes these codes. 0 means no refresh has happened yet.
     */
    private int state = 0;
    /**
     * Kept so onDestroyView and the error branch of taskEnd can cancel it. It is replaced each
     * time startDownload builds a new task.
     */
    public DownloadTask downloadTask;

    /**
     * Receives the okdownload callbacks for the task built in startDownload. Because the task is
     * built with setAutoCallbackToUIThread(true), these methods run on the main thread.
     */
    private DownloadListener1 listener = new DownloadListener1() {
        @Override
        public void taskStart(@NonNull DownloadTask task, @NonNull Listener1Assist.Listener1Model model) {
            try {
                // Progress is only shown while the dialog is on screen; once it is dismissed,
                // start events are neither logged nor drawn.
                if (getDialog() != null && getDialog().isShowing()) {
                    logEvent("AppId.66.101.1", 0);
                    // Moves to the downloading layout with progress "0", so the progress bar
                    // becomes visible at zero.
                    refreshView(1, "0");
                    // Style control 1 is the only value that shows this toast. Progress
                    // notifications, by contrast, appear for any non-zero value.
                    if (downloadBean != null && downloadBean.getStyleControl() == 1) {
                        ToastUtils.show("开始下载");
                    }
                }
            } catch (Exception e) {
                CrashReporter.reportError(e);
                e.printStackTrace();
            }
        }

        // Connection details are not used; progress comes only from the progress callback.
        @Override
        public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long totalLength) {
        }

        @Override
        public void progress(@NonNull DownloadTask task, final long currentOffset, final long totalLength) {
            try {
                if (getDialog() != null && getDialog().isShowing()) {
                    // A zero or unknown total length skips the update, which also avoids dividing
                    // by zero.
                    if (totalLength > 0) {
                        // Rounds the percentage to a whole-number string that refreshView parses
                        // with Integer.valueOf. For example, 2,500,000 of 10,000,000 bytes gives
                        // 25.0, which becomes "25".
                        final String p = String.format("%.0f", currentOffset * 100.0F / totalLength);
                        refreshView(1, p);
                        if (getDownloadBean(DownloadDialog.this) != null && getDownloadBean(DownloadDialog.this).getStyleControl() != 0) {
                            // Uses integer arithmetic for the notification, so 2,500,000 * 100 /
                            // 10,000,000 is 25. Notification id "1" is the download-progress
                            // channel that taskEnd cancels.
                            DownloadUtils.showNotification(FoxBaseUtils.getApp(), "1", getDownloadBean(DownloadDialog.this), (int) (currentOffset * 100 / totalLength), null, R.drawable.fox_notification_download, "正在下载");
                        }
                    }
                }
            } catch (Exception e) {
                CrashReporter.reportError(e);
                e.printStackTrace();
            }
        }

        // Retries are left to okdownload; the dialog shows nothing for them.
        @Override
        public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {
        }

        // Unlike the other callbacks, this one does not check that the dialog is showing. Files
        // are still renamed and installed after a dismissal, while refreshView itself skips
        // drawing when the dialog is gone.
        @Override
        public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception exception, @NonNull Listener1Assist.Listener1Model model) {
            try {
                if (task != null) {
                    task.cancel();
                }
                // Clears the progress notification for every end cause, including causes that
                // neither branch below handles.
                DownloadUtils.cancelNotification(FoxBaseUtils.getApp(), "1");
                if (cause != null) {
                    // Compares the cause names as text. Causes other than ERROR and COMPLETED,
                    // such as a cancel, fall through with no state change.
                    if (cause.name().contains(EndCause.ERROR.name())) {
                        logEvent("AppId.66.101.7", 0);
                        if (downloadTask != null) {
                            downloadTask.cancel();
                        }
                        // Shows the failed layout, whose button text asks the user to tap and
                        // retry; that tap resets the bar and calls startDownload(1).
                        refreshView(5, "");
                        // Deletes the partial temporary file, which has the same md5(url) + ".apk"
                        // name given to the DownloadTask builder. The next attempt therefore
                        // starts from an empty file.
                        File downloadUnitFile = DownloadUtils.getFile("tm", Md5Utils.md5(getUrl(DownloadDialog.this)) + ".apk");
                        if (downloadUnitFile != null && downloadUnitFile.exists()) {
                            FileUtils.delete(downloadUnitFile);
                        }
                    } else if (cause.name().contains(EndCause.COMPLETED.name())) {
                        logEvent("AppId.66.101.2", 0);
                        // Report event 3 is sent on completion. A null bean sends an empty slot
                        // id.
                        DownloadUtils.reportEvent(3, getDownloadBean(DownloadDialog.this) != null ? getDownloadBean(DownloadDialog.this).getSlotId() : "", getDownloadBean(DownloadDialog.this));
                        // Posts the downloaded layout first. The waiting-to-install layout posted
                        // below runs after it on the UI thread, so the user ends up seeing state
                        // 3.
                        refreshView(2, "");
                        File downloadUnitFile = DownloadUtils.getFile("tm", Md5Utils.md5(getUrl(DownloadDialog.this)) + ".apk");
                        if (downloadUnitFile != null && downloadUnitFile.exists()) {
                            // Renames the finished file to the "tm.apk" name that installApk looks
                            // for. A later visit can then skip straight to installation instead of
                            // downloading again.
                            if (FileUtils.rename(downloadUnitFile, Md5Utils.md5(getUrl(DownloadDialog.this)) + "tm.apk")) {
                                // The renamed file is looked up again by name, because the rename
                                // returns only a boolean.
                                File apkFile = DownloadUtils.getFile("tm", Md5Utils.md5(getUrl(DownloadDialog.this)) + "tm.apk");
                                if (apkFile != null && apkFile.exists()) {
                                    refreshView(3, "");
                                    AppInstallUtils.installApk(FoxBaseUtils.getApp(), apkFile);
                                    // Report event 4 marks that installation was started.
                                    DownloadUtils.reportEvent(4, getDownloadBean(DownloadDialog.this) != null ? getDownloadBean(DownloadDialog.this).getSlotId() : "", getDownloadBean(DownloadDialog.this));
                                    if (getDownloadBean(DownloadDialog.this) != null && getDownloadBean(DownloadDialog.this) != null && getDownloadBean(DownloadDialog.this).getStyleControl() != 0) {
                                        // Notification id "0" carries the install prompt with the
                                        // APK attached and 100% progress.
                                        DownloadUtils.showNotification(FoxBaseUtils.getApp(), "0", getDownloadBean(DownloadDialog.this), 100, apkFile, R.drawable.fox_notification_install, "仅差一步:安装即可领取奖励");
                                    }
                                }

                            } else {
                                // If the rename fails, installation goes ahead from the temporary
                                // file. installApk will not find this file later, because it only
                                // checks the "tm.apk" name.
                                refreshView(3, "");
                                AppInstallUtils.installApk(FoxBaseUtils.getApp(), downloadUnitFile);
                                DownloadUtils.reportEvent(4, getDownloadBean(DownloadDialog.this) != null ? getDownloadBean(DownloadDialog.this).getSlotId() : "", getDownloadBean(DownloadDialog.this));
                                if (getDownloadBean(DownloadDialog.this) != null && getDownloadBean(DownloadDialog.this) != null && getDownloadBean(DownloadDialog.this).getStyleControl() != 0) {
                                    DownloadUtils.showNotification(FoxBaseUtils.getApp(), "0", getDownloadBean(DownloadDialog.this), 100, downloadUnitFile, R.drawable.fox_notification_install, "仅差一步:安装即可领取奖励");
                                }
                            }

                        }
                    }
                }
            } catch (Exception e) {
                CrashReporter.reportError(e);
                e.printStackTrace();
            }
        }
    };

    /**
     * Instantiates a new instance of DownloadDialog with the initialization Bundle arguments
     * provided.
     *
     * @param args The initialization DownloadDialog
     *             arguments.
     */
    public static DownloadDialog newInstance(final Bundle args) {
        // Creates the dialog and attaches the Bundle unchanged. initData expects the bundle to
        // hold a serializable FoxBaseNewDownloadBean under "data".
        final DownloadDialog downloadDialog = new DownloadDialog();
        downloadDialog.setArguments(args);
        return downloadDialog;
    }

    /**
     * Applies a no-title style with the dialog theme before any view is created.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FoxDialogFragmentStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Finds every view used by refreshView here. Before this runs, the accessors return null,
        // and refreshView checks each view for null.
        final View view = inflater.inflate(getLayoutId(), container, false);
        titleView = view.findViewById(R.id.tvAppTitle);
        closeView = view.findViewById(R.id.reDownloadClose);
        iconView = view.findViewById(R.id.ivAppIcon);
        nameView = view.findViewById(R.id.tvAppName);
        descView = view.findViewById(R.id.tvAppDesc);
        actionButton = view.findViewById(R.id.tvAppDownloadBar);
        progressBar = view.findViewById(R.id.foxDownloadBar);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // After a failure (state 5), the progress bar is reset so a retry starts
                    // drawing from an empty bar.
                    if (getState(DownloadDialog.this) == 5 && getProgressBar(DownloadDialog.this) != null) {
                        getProgressBar(DownloadDialog.this).reset();
                    }
                    // Tries the same order as initData: open the app if installed, otherwise
                    // install an existing APK, otherwise download. With isClick true, the first
                    // two also launch or install.
                    if (openInstalled(true)) {// 开启应用
                        refreshView(4, "");
                    } else if (installApk(true)) {// 立刻安装
                        refreshView(3, "");
                    } else {// 开始下载
                        // The argument 1 is passed through but not read by startDownload.
                        startDownload(1);
                    }
                } catch (Exception e) {
                    CrashReporter.reportError(e);
                    e.printStackTrace();
                }
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs event ".3" with operate type 1 and dismisses the dialog.
                // dismissAllowingStateLoss avoids an exception if the host state has already been
                // saved.
                if (!isHidden()) {
                    logEvent("AppId.66.101.3", 1);
                    dismissAllowingStateLoss();
                }
            }
        });
        // Runs while the view is still being created, so the dialog is not yet showing. Any
        // refreshView calls made here return early because of the isShowing check; onResume draws
        // the installed and install states afterwards.
        initData();
        return view;
    }

    private void initData() {
        try {
            // If the arguments Bundle is missing, or the value is not a FoxBaseNewDownloadBean,
            // the exception is caught below and reported, leaving the fields unset.
            downloadBean = (FoxBaseNewDownloadBean) getArguments().getSerializable("data");
            if (downloadBean == null) {
                return;
            }
            DownloadBroadCast broadCast = DownloadUtils.getDownloadBroadCast();
            // Passes the package name and icon to the shared broadcast receiver, when one exists,
            // so it can match later system events to this app.
            if (broadCast != null) {
                broadCast.setAppInfo(downloadBean.getPackageName(), downloadBean.getAppIconUri());
            }
            // With an empty URL nothing is checked or started, and the dialog keeps its layout
            // defaults.
            if (!DownloadUtils.isEmpty(downloadBean.getUrl())) {
                url = downloadBean.getUrl();
                if (openInstalled(true)) {// 开启应用
                    refreshView(4, "");
                } else if (installApk(true)) {// 立刻安装
                    refreshView(3, "");
                } else {// 开始下载
                    // Starts the download automatically when the app is neither installed nor
                    // already downloaded.
                    startDownload(3);
                }
            }
        } catch (Exception e) {
            CrashReporter.reportError(e);
            e.printStackTrace();
        }
    }

    /**
     * Show download dialog fragment, allowing state loss.
     *
     * @param fragmentManager The FragmentManager for querying fragments as well as for creating
     *                        transactions.
     * @param tag             The optional tag name for the fragment, to later retrieve the
     *                        fragment with FragmentManager#findFragmentByTag(String).
     */
    public void showAllowingStateLoss(final FragmentManager fragmentManager, final String tag) {
        // Adds the fragment to the manager without showing it through DialogFragment.show.
        // commitAllowingStateLoss lets this run after the host has saved its state, and any other
        // failure is reported instead of thrown.
        try {
            final FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            CrashReporter.reportError(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the icon image and cancels the task when the view goes away. Callbacks for that
        // task then stop driving a detached layout.
        super.onDestroyView();
        if (null != iconView) {
            iconView.release(true);
        }
        if (downloadTask != null) {
            downloadTask.cancel();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs again when the user comes back, for example from the system installer. With isClick
     * false, the checks only log and notify, so they never relaunch or reinstall in a loop.
     */
    @Override
    public void onResume() {
        try {
            if (openInstalled(false)) { //开启应用
                refreshView(4, "");
            } else if (installApk(false)) {//立刻安装
                refreshView(3, "");
            } else {
                // If the app is neither installed nor downloaded, the bar goes back to empty. The
                // layout state itself is left unchanged.
                if (progressBar != null) {
                    progressBar.reset();
                }
            }
        } catch (Exception e) {
            CrashReporter.reportError(e);
            e.printStackTrace();
        }
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Event ".0" is logged once per created view, before any state-specific event.
        logEvent("AppId.66.101.0", 0);
    }

    /**
     * Returns true when the bean's package is installed on the device. When the style control is
     * non-zero, it first posts an "open" notification on id "0". With isClick true, it also logs
     * operate type 1, sends report event 6 and launches the app; otherwise it only logs operate
     * type 0. A missing app context, bean or package name returns false.
     */
    private boolean openInstalled(boolean isClick) {
        try {
            if (FoxBaseUtils.getApp() != null && downloadBean != null && !DownloadUtils.isEmpty(downloadBean.getPackageName()) && AppInstallUtils.isInstalled(FoxBaseUtils.getApp(), downloadBean.getPackageName())) {
                if (downloadBean != null && downloadBean.getStyleControl() != 0 && !DownloadUtils.isEmpty(downloadBean.getPackageName())) {
                    DownloadUtils.showNotification(FoxBaseUtils.getApp(), "0", downloadBean, 100, null, R.drawable.fox_notification_open, "应用已安装完毕,快打开领奖吧!");
                }
                if (isClick) {
                    logEvent("AppId.66.101.5", 1);
                    DownloadUtils.reportEvent(6, downloadBean != null ? downloadBean.getSlotId() : "", downloadBean);
                    AppInstallUtils.launchApp(FoxBaseUtils.getApp(), downloadBean.getPackageName());
                } else {
                    logEvent("AppId.66.101.5", 0);
                }
                return true;
            }
        } catch (Exception e) {
            CrashReporter.reportError(e);
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Returns true when the finished file md5(url) + "tm.apk" exists in the "tm" directory. Only
     * the renamed file counts, so a temporary ".apk" file does not. With isClick true, it starts
     * installation and sends report event 4. In both cases it posts the install notification when
     * the style control is non-zero and logs event ".4" with operate type 1 or 0. An empty URL
     * returns false.
     */
    private boolean installApk(boolean isClick) {
        try {
            if (FoxBaseUtils.getApp() != null && !DownloadUtils.isEmpty(url)) {
                File file = DownloadUtils.getFile("tm", Md5Utils.md5(url) + "tm.apk");
                if (file != null && file.exists()) {
                    if (downloadBean != null && downloadBean.getStyleControl() != 0) {
                        DownloadUtils.showNotification(FoxBaseUtils.getApp(), "0", downloadBean, 100, file, R.drawable.fox_notification_install, "仅差一步:安装即可领取奖励");
                    }
                    if (isClick) {
                        AppInstallUtils.installApk(FoxBaseUtils.getApp(), file);
                        DownloadUtils.reportEvent(4, downloadBean != null ? downloadBean.getSlotId() : "", downloadBean);
                        logEvent("AppId.66.101.4", 1);
                    } else {
                        logEvent("AppId.66.101.4", 0);
                    }
                    return true;
                }
            }
        } catch (Exception e) {
            CrashReporter.reportError(e);
            e.printStackTrace();
        }

        return false;
    }


    private int getLayoutId() {
        return R.layout.fox_dialog_download;
    }

    /**
     * The state parameter is not read; the method's result depends only on the bean and the files
     * on disk.
     */
    private void startDownload(final int state) {
        try {
            // Without a bean or URL nothing is reported or downloaded.
            if (downloadBean == null || DownloadUtils.isEmpty(downloadBean.getUrl())) {
                return;
            }
            // Report event 2 is sent on each attempt, including attempts that end in installing an
            // APK that is already present.
            DownloadUtils.reportEvent(2, downloadBean != null ? downloadBean.getSlotId() : "", downloadBean);
            url = downloadBean.getUrl();
            if (!DownloadUtils.isEmpty(url)) {
                // 安装包已下载则直接安装
                if (installApk(true)) {
                    refreshView(3, "0%");
                    return;
                }
                // Downloads into the "tm" directory under md5(url) + ".apk" over up to three
                // connections, with callbacks delivered on the UI thread. The taskEnd error and
                // completion branches look the file up by this exact name.
                downloadTask = new DownloadTask.Builder(url, DownloadUtils.getDir("tm"), Md5Utils.md5(url) + ".apk")
                        .setMinIntervalMillisCallbackProcess(30)
                        .setPassIfAlreadyCompleted(false)
                        .setAutoCallbackToUIThread(true)
                        .setConnectionCount(3)
                        .setMinIntervalMillisCallbackProcess(300)
                        .build();

                // Tags the task with the URL's md5 under key 1.
                downloadTask.addTag(1, Md5Utils.md5(url));
                // Registers the task id so the manager drops its listeners when the task ends.
                // This keeps listeners from a finished task out of the next one.
                DownloadManager.getInstance().addAutoRemoveListenersWhenTaskEnd(downloadTask.getId());
                // If a task for the same URL and file is already running, the listener is attached
                // without enqueuing it a second time, and the user sees a "downloading" toast.
                if (StatusUtil.getStatus(downloadTask) != StatusUtil.Status.RUNNING) {
                    DownloadManager.getInstance().attachListener(downloadTask, listener);
                    DownloadManager.getInstance().enqueueTaskWithUnifiedListener(downloadTask, listener);
                } else {
                    DownloadManager.getInstance().attachListener(downloadTask, listener);
                    ToastUtils.show("下载中...");
                }

            }
        } catch (Exception e) {
            CrashReporter.reportError(e);
            e.printStackTrace();
        }
    }

    /**
     * Draws the layout for a state code: 1 downloading, 2 downloaded, 3 waiting to install, 4
     * installed, 5 failed. Each case sets the state field and fills the title, icon, name and
     * description from the bean, falling back to fixed text when a field is empty or the bean is
     * null. Unknown codes change nothing. The method returns early when there is no activity or
     * the dialog is not showing, and it posts the update to the UI thread so it can be called from
     * any thread.
     */
    private void refreshView(final int state, final String progress) {
        try {
            if (getActivity() == null || getDialog() == null || !getDialog().isShowing()) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (state) {
                        case 1:// 下载中
                            // The state is set inside the posted Runnable, so a click handler
                            // reads the new value only after this update has run.
                            DownloadDialog.this.state = 1;
                            if (getTitleView(DownloadDialog.this) != null) {
                                if (getDownloadBean(DownloadDialog.this) != null) {
                                    if (!DownloadUtils.isEmpty(getDownloadBean(DownloadDialog.this).getTitle())) {
                                        getTitleView(DownloadDialog.this).setText(getDownloadBean(DownloadDialog.this).getTitle());
                                    } else {
                                        getTitleView(DownloadDialog.this).setText("安装并打开即可获得奖励");
                                    }
                                } else {
                                    getTitleView(DownloadDialog.this).setText("务必使用本下载包安装,快速领取奖励！");
                                }
                            }
                            if (getIconView(DownloadDialog.this) != null) {
                                if (getDownloadBean(DownloadDialog.this) != null && !DownloadDialogHelper.isEmpty(getDownloadBean(DownloadDialog.this).getAppIconUri())) {
                                    getIconView(DownloadDialog.this).setBackgroundDrawable(null);
                                    // An icon URI that does not start with "http", such as a
                                    // scheme-relative one, gets "http:" prepended before loading.
                                    // The default app icon is used as the placeholder.
                                    if (!getDownloadBean(DownloadDialog.this).getAppIconUri().startsWith("http")) {
                                        getIconView(DownloadDialog.this).loadImage("http:" + getDownloadBean(DownloadDialog.this).getAppIconUri(), R.drawable.fox_app_iocn_default);
                                    } else {
                                        getIconView(DownloadDialog.this).loadImage(getDownloadBean(DownloadDialog.this).getAppIconUri(), R.drawable.fox_app_iocn_default);
                                    }
                                }
                            }
                            if (getNameView(DownloadDialog.this) != null) {
                                if (getDownloadBean(DownloadDialog.this) != null && !DownloadUtils.isEmpty(getDownloadBean(DownloadDialog.this).getApplicationName())) {
                                    getNameView(DownloadDialog.this).setText(getDownloadBean(DownloadDialog.this).getApplicationName());
                                } else {
                                    getNameView(DownloadDialog.this).setText("奖励即将到账");
                                }
                            }
                            if (getDescView(DownloadDialog.this) != null) {
                                if (getDownloadBean(DownloadDialog.this) != null) {
                                    if (!DownloadUtils.isEmpty(getDownloadBean(DownloadDialog.this).getDesc())) {
                                        getDescView(DownloadDialog.this).setText(getDownloadBean(DownloadDialog.this).getDesc());
                                    } else {
                                        getDescView(DownloadDialog.this).setText("请务必使用下载的安装包安装应用");
                                    }

                                } else {
                                    getDescView(DownloadDialog.this).setText("下载中");
                                }
                            }
                            if (getActionButton(DownloadDialog.this) != null) {
                                // While downloading, the action button is hidden so a second tap
                                // cannot start another task; the progress bar takes its place.
                                getActionButton(DownloadDialog.this).setVisibility(View.GONE);
                            }
                            if (getProgressBar(DownloadDialog.this) != null) {
                                // An empty progress string leaves the bar untouched. Otherwise the
                                // string must be a whole number such as "25", or Integer.valueOf
                                // throws inside the Runnable.
                                if (!DownloadDialogHelper.isEmpty(progress)) {
                                    getProgressBar(DownloadDialog.this).setVisibility(View.VISIBLE);
                                    getProgressBar(DownloadDialog.this).setProgress(Integer.valueOf(progress));
                                }
                            }
                            break;
                        case 2:// 下载完成
                            DownloadDialog.this.state = 2;
                            if (getTitleView(DownloadDialog.this) != null) {
                                if (getDownloadBean(DownloadDialog.this) != null) {
                                    if (!DownloadUtils.isEmpty(getDownloadBean(DownloadDialog.this).getTitle())) {
                                        getTitleView(DownloadDialog.this).setText(getDownloadBean(DownloadDialog.this).getTitle());
                                    } else {
                                        getTitleView(DownloadDialog.this).setText("安装并打开即可获得奖励");
                                    }
                                } else {
                                    getTitleView(DownloadDialog.this).setText("务必使用本下载包安装,快速领取奖励!");
                                }
                            }
                            if (getIconView(DownloadDialog.this) != null) {
                                if (getDownloadBean(DownloadDialog.this) != null && !DownloadDialogHelper.isEmpty(getDownloadBean(DownloadDialog.this).getAppIconUri())) {
                                    getIconView(DownloadDialog.this).setBackgroundDrawable(null);
                                    if (!getDownloadBean(DownloadDialog.this).getAppIconUri().startsWith("http")) {
                                        getIconView(DownloadDialog.this).loadImage("http:" + getDownloadBean(DownloadDialog.this).getAppIconUri(), R.drawable.fox_app_iocn_default);
                                    } else {
                                        getIconView(DownloadDialog.this).loadImage(getDownloadBean(DownloadDialog.this).getAppIconUri(), R.drawable.fox_app_iocn_default);
                                    }
                                }
                            }
                            if (getNameView(DownloadDialog.this) != null) {
                                if (getDownloadBean(DownloadDialog.this) != null && !DownloadUtils.isEmpty(getDownloadBean(DownloadDialog.this).getApplicationName())) {
                                    getNameView(DownloadDialog.this).setText(getDownloadBean(DownloadDialog.this).getApplicationName());
                                } else {
                                    getNameView(DownloadDialog.this).setText("奖励即将到账");
                                }
                            }
                            if (getDescView(DownloadDialog.this) != null) {
                                if (getDownloadBean(DownloadDialog.this) != null) {
                                    if (!DownloadUtils.isEmpty(getDownloadBean(DownloadDialog.this).getDesc())) {
                                        getDescView(DownloadDialog.this).setText(getDownloadBean(DownloadDialog.this).getDesc());
                                    } else {
                                        getDescView(DownloadDialog.this).setText("请务必使用下载的安装包安装应用");
                                    }

                                } else {
                                    getDescView(DownloadDialog.this).setText("请务必使用下载的安装包安装应用");
                                }
                            }
                            if (getActionButton(DownloadDialog.this) != null) {
                                getActionButton(DownloadDialog.this).setVisibility(View.GONE);
                            }
                            if (getProgressBar(DownloadDialog.this) != null) {
                                // A non-empty progress string fills the bar to 100 whatever its
                                // value. taskEnd passes an empty string, so there the bar keeps
                                // its last value.
                                if (!DownloadDialogHelper.isEmpty(progress)) {
                                    getProgressBar(DownloadDialog.this).setVisibility(View.VISIBLE);
                                    getProgressBar(DownloadDialog.this).setProgress(100.0F);
                                }
                            }
                            break;
                        case 3:// 待安装
                            DownloadDialog.this.state = 3;
                            if (getTitleView(DownloadDialog.this) != null) {
                                if (getDownloadBean(DownloadDialog.this) != null) {
                                    if (!DownloadUtils.isEmpty(getDownloadBean(DownloadDialog.this).getTitle())) {
                                        getTitleView(DownloadDialog.this).setText(getDownloadBean(DownloadDialog.this).getTitle());
                                    } else {
                                        getTitleView(DownloadDialog.this).setText("安装并打开即可获得奖励");
                                    }
                                } else {
                                    getTitleView(DownloadDialog.this).setText("务必使用本下载包安装,快速领取奖励!");
                                }
                            }
                            if (getIconView(DownloadDialog.this) != null) {
                                if (getDownloadBean(DownloadDialog.this) != null && !DownloadDialogHelper.isEmpty(getDownloadBean(DownloadDialog.this).getAppIconUri())) {
                                    getIconView(DownloadDialog.this).setBackgroundDrawable(null);
                                    if (!getDownloadBean(DownloadDialog.this).getAppIconUri().startsWith("http")) {
                                        getIconView(DownloadDialog.this).loadImage("http:" + getDownloadBean(DownloadDialog.this).getAppIconUri(), R.drawable.fox_app_iocn_default);
                                    } else {
                                        getIconView(DownloadDialog.this).loadImage(getDownloadBean(DownloadDialog.this).getAppIconUri(), R.drawable.fox_app_iocn_default);
                                    }
                                }
                            }
                            if (getNameView(DownloadDialog.this) != null) {
                                if (getDownloadBean(DownloadDialog.this) != null && !DownloadUtils.isEmpty(getDownloadBean(DownloadDialog.this).getApplicationName())) {
                                    getNameView(DownloadDialog.this).setText(getDownloadBean(DownloadDialog.this).getApplicationName());
                                } else {
                                    getNameView(DownloadDialog.this).setText("奖励即将到账");
                                }
                            }
                            if (getDescView(DownloadDialog.this) != null) {
                                if (getDownloadBean(DownloadDialog.this) != null) {
                                    if (!DownloadUtils.isEmpty(getDownloadBean(DownloadDialog.this).getDesc())) {
                                        getDescView(DownloadDialog.this).setText(getDownloadBean(DownloadDialog.this).getDesc());
                                    } else {
                                        getDescView(DownloadDialog.this).setText("请务必使用下载的安装包安装应用");
                                    }

                                } else {
                                    getDescView(DownloadDialog.this).setText("立即安装");
                                }
                            }
                            // From this state on, the progress bar is hidden and the action button
                            // is shown with text matching what a tap will do (install, open or
                            // retry).
                            if (getProgressBar(DownloadDialog.this) != null) {
                                getProgressBar(DownloadDialog.this).setVisibility(View.GONE);
                            }
                            if (getActionButton(DownloadDialog.this) != null) {
                                getActionButton(DownloadDialog.this).setVisibility(View.VISIBLE);
                                getActionButton(DownloadDialog.this).setText("立即安装");
                            }
                            break;
                        case 4:// 已安装
                            DownloadDialog.this.state = 4;
                            if (getTitleView(DownloadDialog.this) != null) {
                                if (getDownloadBean(DownloadDialog.this) != null) {
                                    if (!DownloadUtils.isEmpty(getDownloadBean(DownloadDialog.this).getTitle())) {
                                        getTitleView(DownloadDialog.this).setText(getDownloadBean(DownloadDialog.this).getTitle());
                                    } else {
                                        getTitleView(DownloadDialog.this).setText("就差一步：打开即可领奖");
                                    }
                                } else {
                                    getTitleView(DownloadDialog.this).setText("务必使用本下载包安装,快速领取奖励！");
                                }
                            }
                            if (getIconView(DownloadDialog.this) != null) {
                                if (getDownloadBean(DownloadDialog.this) != null && !DownloadDialogHelper.isEmpty(getDownloadBean(DownloadDialog.this).getAppIconUri())) {
                                    getIconView(DownloadDialog.this).setBackgroundDrawable(null);
                                    if (!getDownloadBean(DownloadDialog.this).getAppIconUri().startsWith("http")) {
                                        getIconView(DownloadDialog.this).loadImage("http:" + getDownloadBean(DownloadDialog.this).getAppIconUri(), R.drawable.fox_app_iocn_default);
                                    } else {
                                        getIconView(DownloadDialog.this).loadImage(getDownloadBean(DownloadDialog.this).getAppIconUri(), R.drawable.fox_app_iocn_default);
                                    }
                                }
                            }
                            if (getNameView(DownloadDialog.this) != null) {
                                if (getDownloadBean(DownloadDialog.this) != null && !DownloadUtils.isEmpty(getDownloadBean(DownloadDialog.this).getApplicationName())) {
                                    getNameView(DownloadDialog.this).setText(getDownloadBean(DownloadDialog.this).getApplicationName());
                                } else {
                                    getNameView(DownloadDialog.this).setText("奖励即将到账");
                                }
                            }
                            if (getDescView(DownloadDialog.this) != null) {
                                if (getDownloadBean(DownloadDialog.this) != null) {
                                    if (!DownloadUtils.isEmpty(getDownloadBean(DownloadDialog.this).getDesc())) {
                                        getDescView(DownloadDialog.this).setText(getDownloadBean(DownloadDialog.this).getDesc());
                                    } else {
                                        getDescView(DownloadDialog.this).setText("点击下方按钮,前往领取奖励");
                                    }

                                } else {
                                    getDescView(DownloadDialog.this).setText("打开应用领奖");
                                }
                            }
                            if (getProgressBar(DownloadDialog.this) != null) {
                                getProgressBar(DownloadDialog.this).setVisibility(View.GONE);
                            }
                            // The button text here matches the launch path of openInstalled, which
                            // a tap takes first.
                            if (getActionButton(DownloadDialog.this) != null) {
                                getActionButton(DownloadDialog.this).setVisibility(View.VISIBLE);
                                getActionButton(DownloadDialog.this).setText("打开领取奖励");
                            }
                            break;
                        case 5:// 下载失败
                            DownloadDialog.this.state = 5;
                            if (getTitleView(DownloadDialog.this) != null) {
                                if (getDownloadBean(DownloadDialog.this) != null) {
                                    if (!DownloadUtils.isEmpty(getDownloadBean(DownloadDialog.this).getTitle())) {
                                        getTitleView(DownloadDialog.this).setText(getDownloadBean(DownloadDialog.this).getTitle());
                                    } else {
                                        getTitleView(DownloadDialog.this).setText("安装并打开即可获得奖励");
                                    }
                                } else {
                                    getTitleView(DownloadDialog.this).setText("务必使用本下载包安装,快速领取奖励!");
                                }
                            }
                            if (getIconView(DownloadDialog.this) != null) {
                                if (getDownloadBean(DownloadDialog.this) != null && !DownloadDialogHelper.isEmpty(getDownloadBean(DownloadDialog.this).getAppIconUri())) {
                                    getIconView(DownloadDialog.this).setBackgroundDrawable(null);
                                    if (!getDownloadBean(DownloadDialog.this).getAppIconUri().startsWith("http")) {
                                        getIconView(DownloadDialog.this).loadImage("http:" + getDownloadBean(DownloadDialog.this).getAppIconUri(), R.drawable.fox_app_iocn_default);
                                    } else {
                                        getIconView(DownloadDialog.this).loadImage(getDownloadBean(DownloadDialog.this).getAppIconUri(), R.drawable.fox_app_iocn_default);
                                    }
                                }
                            }
                            if (getNameView(DownloadDialog.this) != null) {
                                if (getDownloadBean(DownloadDialog.this) != null && !DownloadUtils.isEmpty(getDownloadBean(DownloadDialog.this).getApplicationName())) {
                                    getNameView(DownloadDialog.this).setText(getDownloadBean(DownloadDialog.this).getApplicationName());
                                } else {
                                    getNameView(DownloadDialog.this).setText("奖励即将到账");
                                }
                            }
                            if (getDescView(DownloadDialog.this) != null) {
                                if (getDownloadBean(DownloadDialog.this) != null) {
                                    if (!DownloadUtils.isEmpty(getDownloadBean(DownloadDialog.this).getDesc())) {
                                        getDescView(DownloadDialog.this).setText(getDownloadBean(DownloadDialog.this).getDesc());
                                    } else {
                                        getDescView(DownloadDialog.this).setText("请务必使用下载的安装包安装应用");
                                    }

                                } else {
                                    getDescView(DownloadDialog.this).setText("请务必使用下载的安装包安装应用");
                                }

                            }
                            if (getProgressBar(DownloadDialog.this) != null) {
                                getProgressBar(DownloadDialog.this).setVisibility(View.GONE);
                            }
                            // The failed state shows the button with retry text. The click handler
                            // sees state 5, resets the bar and falls through to a new download.
                            if (getActionButton(DownloadDialog.this) != null) {
                                getActionButton(DownloadDialog.this).setVisibility(View.VISIBLE);
                                getActionButton(DownloadDialog.this).setText("下载失败请点击重试");
                            }
                            break;
                        default:
                            break;
                    }
                }
            });

        } catch (Exception e) {
            CrashReporter.reportError(e);
            e.printStackTrace();
        }

    }

    /**
     * 上报 dsm 日志
     */
    private void logEvent(String loggerId, int operateType) {
        // Sends nothing without a bean. Every value is concatenated with "" so a null field is
        // sent as the text "null" instead of failing. The scene value is fixed at "3", and
        // operateType is 1 for a user tap and 0 otherwise.
        if (downloadBean == null) {
            return;
        }
        DsmLogger.forType(DownloadUtils.DOWNLOAD_LOG_TYPE)
                .put("slot_id", "" + downloadBean.getSlotId())
                .put("order_id", "" + downloadBean.getTmId())
                .put("promote_url", "" + downloadBean.getUrl())
                .put("dsm", "" + loggerId)
                .put("apk_down_scenes", "3")
                .put("operateType", "" + operateType)
                .send(null);
    }

    /**
     * Static accessors and forwarders that expose the dialog's private fields and methods to the
     * anonymous listener and click handlers. Each one reads or calls the given instance directly,
     * with no null check on the dialog argument.
     */
    public static FoxBaseNewDownloadBean getDownloadBean(DownloadDialog downloadDialog) {
        return downloadDialog.downloadBean;
    }


    public static TextView getTitleView(DownloadDialog downloadDialog) {
        return downloadDialog.titleView;
    }

    public static FoxImageView getIconView(DownloadDialog downloadDialog) {
        return downloadDialog.iconView;
    }

    public static TextView getNameView(DownloadDialog downloadDialog) {
        return downloadDialog.nameView;
    }

    public static TextView getDescView(DownloadDialog downloadDialog) {
        return downloadDialog.descView;
    }

    public static FoxBaseDownloadBar getProgressBar(DownloadDialog downloadDialog) {
        return downloadDialog.progressBar;
    }

    public static TextView getActionButton(DownloadDialog downloadDialog) {
        return downloadDialog.actionButton;
    }

    public static int getState(DownloadDialog downloadDialog) {
        return downloadDialog.state;
    }

    /**
     * Writes the state code directly, without redrawing, and returns the value it set.
     */
    public static int setState(DownloadDialog downloadDialog, int state) {
        downloadDialog.state = state;
        return state;
    }

    public static String getUrl(DownloadDialog downloadDialog) {
        return downloadDialog.url;
    }

    /**
     * Forwards to the private refreshView, with the same early return when the dialog is not
     * showing.
     */
    public static void refreshView(DownloadDialog downloadDialog, int state, String progress) {
        downloadDialog.refreshView(state, progress);
    }

    public static void startDownload(DownloadDialog downloadDialog, int state) {
        downloadDialog.startDownload(state);
    }

    public static void logEvent(DownloadDialog downloadDialog, String loggerId, int operateType) {
        downloadDialog.logEvent(loggerId, operateType);
    }

    /**
     * Forwards to the private openInstalled; a true isClick also launches the app.
     */
    public static boolean openInstalled(DownloadDialog downloadDialog, boolean isClick) {
        return downloadDialog.openInstalled(isClick);
    }

    /**
     * Forwards to the private installApk; a true isClick also starts installation of the finished
     * APK.
     */
    public static boolean installApk(DownloadDialog downloadDialog, boolean isClick) {
        return downloadDialog.installApk(isClick);
    }
}
