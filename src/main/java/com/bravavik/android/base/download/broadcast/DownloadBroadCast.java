package com.bravavik.android.base.download.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bravavik.android.base.util.DownloadUtils;

/**
 * Follows installs of the app being downloaded (see DownloadUtils.getDownloadBroadCast): once it
 * is installed, the "install" notification goes.
 */
public class DownloadBroadCast extends BroadcastReceiver {
    private String packageName;

    public void setAppInfo(String packageName, String appIconUri) {
        this.packageName = packageName;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String added = intent.getData() == null ? null : intent.getData().getSchemeSpecificPart();
        if (added != null && added.equals(packageName)) {
            DownloadUtils.cancelNotification(context, "0");
        }
    }
}
