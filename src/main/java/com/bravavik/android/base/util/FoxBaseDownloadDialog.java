/*
 * Runs one app download from a centered popup. onCreate fills in the texts and icon and wires the
 * close and action buttons, and onAction chooses to launch, install or download. A download goes
 * to DownloadManager with listener, which swaps the button for the progress bar while it runs.
 * When the download ends, the listener renames the file to the name apkFile() builds and installs
 * it, or else offers a retry. The listener writes to the views that onCreate looks up, and
 * onAction can only be reached through the click wired there.
 */
package com.bravavik.android.base.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravavik.android.R;
import com.bravavik.android.base.data.FoxBaseNewDownloadBean;
import com.bravavik.android.base.util.xpopup.core.CenterPopupView;
import com.bravavik.android.view.helper.UrlUtils;
import com.bravavik.android.view.imageloader.FoxImageView;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;

import java.io.File;

/**
 * The popup download dialog (shown through XPopup): the app's name, icon and description, and a
 * button that opens the installed app, installs a downloaded APK, or downloads it with progress
 * and then installs it; a failed download offers a retry.
 */
public class FoxBaseDownloadDialog extends CenterPopupView {
    /**
     * The ad's app data, read in onCreate and on every click, so it must not be null.
     */
    private final FoxBaseNewDownloadBean downloadBean;
    private TextView actionButton;
    private FoxBaseDownloadBar progressBar;

    public FoxBaseDownloadDialog(@NonNull Context context, String uniqueKey, int downloadStyle, FoxBaseNewDownloadBean downloadBean) {
        super(context);
        this.downloadBean = downloadBean;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.fox_dialog_download;
    }

    @Override
    protected void onCreate() {
        // An empty title falls back to the default string, an empty name to the slot id, and an
        // empty description to no text.
        String title = downloadBean.getTitle();
        String name = downloadBean.getApplicationName();
        String desc = downloadBean.getDesc();
        ((TextView) findViewById(R.id.tvAppTitle)).setText(DownloadUtils.isEmpty(title) ? getContext().getString(R.string.fox_download_title) : title);
        ((TextView) findViewById(R.id.tvAppName)).setText(DownloadUtils.isEmpty(name) ? downloadBean.getSlotId() : name);
        ((TextView) findViewById(R.id.tvAppDesc)).setText(DownloadUtils.isEmpty(desc) ? "" : desc);
        if (!DownloadUtils.isEmpty(downloadBean.getAppIconUri())) {
            // A protocol-relative link (//host/...) is fetched over http, as DownloadDialog does.
            ((FoxImageView) findViewById(R.id.ivAppIcon)).loadImage(UrlUtils.ensureHttp(downloadBean.getAppIconUri()), R.drawable.fox_app_iocn_default);
        }
        actionButton = findViewById(R.id.tvAppDownloadBar);
        progressBar = findViewById(R.id.foxDownloadBar);
        findViewById(R.id.reDownloadClose).setOnClickListener(v -> dismiss());
        actionButton.setOnClickListener(v -> onAction());
    }

    /**
     * The finished APK's name is the md5 of the download URL plus "tm.apk", so the same URL always
     * points to the same file on later clicks.
     */
    private File apkFile() {
        return DownloadUtils.getFile("tm", Md5Utils.md5(downloadBean.getUrl()) + "tm.apk");
    }

    /**
     * Checked in order: an installed package is launched and the dialog closed, an existing
     * finished APK is installed, and otherwise, if there is a URL, a download starts. When none of
     * these apply, the click does nothing.
     */
    private void onAction() {
        String packageName = downloadBean.getPackageName();
        if (!DownloadUtils.isEmpty(packageName) && AppInstallUtils.isInstalled(getContext(), packageName)) {
            AppInstallUtils.launchApp(getContext(), packageName);
            dismiss();
        } else if (apkFile().exists()) {
            AppInstallUtils.installApk(getContext(), apkFile());
        } else if (!DownloadUtils.isEmpty(downloadBean.getUrl())) {
            String url = downloadBean.getUrl();
            // The task saves as md5(url) + ".apk", a different name from apkFile(), so the exists
            // check in onAction does not see an unfinished download.
            // setPassIfAlreadyCompleted(false) downloads again even if the task was completed
            // before. Progress arrives on the UI thread, at most once every 300 ms.
            DownloadTask task = new DownloadTask.Builder(url, DownloadUtils.getDir("tm"), Md5Utils.md5(url) + ".apk")
                    .setPassIfAlreadyCompleted(false).setAutoCallbackToUIThread(true)
                    .setMinIntervalMillisCallbackProcess(300).build();
            DownloadManager.getInstance().addAutoRemoveListenersWhenTaskEnd(task.getId());
            DownloadManager.getInstance().enqueueTaskWithUnifiedListener(task, listener);
        }
    }

    private final DownloadListener1 listener = new DownloadListener1() {
        @Override
        public void taskStart(@NonNull DownloadTask task, @NonNull Listener1Assist.Listener1Model model) {
            actionButton.setVisibility(View.GONE);
            progressBar.reset();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {
        }

        @Override
        public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long totalLength) {
        }

        @Override
        public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
            // Skipped when the length is unknown (0 or less), which would give an infinite or NaN
            // percent. At 3 MB of 12 MB the bar shows 25.
            if (totalLength > 0) {
                progressBar.setProgress(currentOffset * 100f / totalLength);
            }
        }

        @Override
        public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause,
                            @NonNull Listener1Assist.Listener1Model model) {
            progressBar.setVisibility(View.GONE);
            actionButton.setVisibility(View.VISIBLE);
            File file = task.getFile();
            // Installs only when the task completed and the rename to apkFile()'s name worked. Any
            // other end cause, a missing file or a failed rename shows the retry label, and the
            // next click downloads again.
            if (cause == EndCause.COMPLETED && file != null && FileUtils.rename(file, apkFile().getName())) {
                actionButton.setText(R.string.fox_install_now);
                AppInstallUtils.installApk(getContext(), apkFile());
            } else {
                actionButton.setText(R.string.fox_download_retry);
            }
        }
    };
}
