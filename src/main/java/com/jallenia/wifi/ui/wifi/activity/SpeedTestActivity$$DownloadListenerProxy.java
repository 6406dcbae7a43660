package com.jallenia.wifi.ui.wifi.activity;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

/**
 * Forwards Aria's running-task callbacks to updateDownloadSpeed (its @Download.onTaskRunning),
 * as Aria's annotation processor would. setListener must be given a SpeedTestActivity.
 */
public final class SpeedTestActivity$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
    private SpeedTestActivity obj;

    @Override
    public void setListener(Object obj) {
        this.obj = (SpeedTestActivity) obj;
    }

    @Override
    public void onTaskRunning(DownloadTask task) {
        obj.updateDownloadSpeed(task);
    }
}
