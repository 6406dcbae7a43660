package com.jallenia.wifi.ui.wifi.activity;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.UploadTask;

/**
 * Forwards Aria's running-task callbacks to updateUploadSpeed (its @Upload.onTaskRunning),
 * as Aria's annotation processor would. setListener must be given a SpeedTestActivity.
 */
public final class SpeedTestActivity$$UploadListenerProxy extends AptNormalTaskListener<UploadTask> {
    private SpeedTestActivity obj;

    @Override
    public void setListener(Object obj) {
        this.obj = (SpeedTestActivity) obj;
    }

    @Override
    public void onTaskRunning(UploadTask task) {
        obj.updateUploadSpeed(task);
    }
}
