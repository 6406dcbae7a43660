/*
 * Helpers around the package manager: installIntent builds the installer intent that installApk
 * starts and DownloadUtils puts behind a notification tap, isInstalled looks a package up, and
 * launchApp starts its launcher activity. Intents get FLAG_ACTIVITY_NEW_TASK so they can be
 * started from a non-activity context such as the Application.
 */
package com.bravavik.android.base.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Installs a downloaded APK through the system installer (the FileProvider
 * "<package>.foxbasefileprovider" of the manifest), checks and launches installed apps.
 */
public final class AppInstallUtils {
    private AppInstallUtils() {
    }

    public static void installApk(Context context, File file) {
        context.startActivity(installIntent(context, file));
    }

    public static Intent installIntent(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Before Android 7.0 a file URI works; from 7.0 on the installer needs a content URI from
        // the FileProvider plus a read grant.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(FileProvider.getUriForFile(context,
                    context.getPackageName() + ".foxbasefileprovider", file), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static boolean isInstalled(Context context, String packageName) {
        try {
            // A missing package throws NameNotFoundException, which, like any other failure, gives
            // false.
            return context.getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (Exception e) {
            return false;
        }
    }

    /** Starts the app's launcher activity; false when it has none. */
    public static boolean launchApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }
}
