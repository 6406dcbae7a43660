package com.bravavik.android.base.util;

import com.liulishuo.okdownload.UnifiedListenerManager;

/**
 * The SDK's one okdownload listener manager: a task's listeners stay attached across dialogs.
 */
public final class DownloadManager extends UnifiedListenerManager {
    private static final DownloadManager instance = new DownloadManager();

    public static DownloadManager getInstance() {
        return instance;
    }
}
