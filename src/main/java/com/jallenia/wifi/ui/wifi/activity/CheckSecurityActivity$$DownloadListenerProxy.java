/*
 * Aria listener bridge that keeps the CheckSecurityActivity passed to setListener and forwards
 * each running-task callback to its onDownloadProgress; setListener must run first, or obj is
 * null.
 */
package com.jallenia.wifi.ui.wifi.activity;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class CheckSecurityActivity$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
    private CheckSecurityActivity obj;

    @Override
    public void setListener(Object obj) {
        this.obj = (CheckSecurityActivity) obj;
    }

    @Override
    public void onTaskRunning(DownloadTask task) {
        obj.onDownloadProgress(task);
    }
}
