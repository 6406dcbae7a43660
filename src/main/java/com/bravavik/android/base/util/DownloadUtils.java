/*
 * Static helpers used across the SDK; several reach the host app through FoxBaseUtils.getApp(),
 * which must be set before they run. Download files live under the app's external files folder, or
 * the internal one when that is unavailable, and IntegrateH5DownloadManager builds its APK paths
 * from getDir and getFile. Notifications are keyed by the hash of a string id, computed the same
 * way in showNotification and cancelNotification, so one id string updates or removes one
 * notification. Device and metadata lookups return empty strings or null on failure rather than
 * throwing.
 */
package com.bravavik.android.base.util;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import androidx.core.app.NotificationCompat;

import com.bravavik.android.base.data.FoxBaseNewDownloadBean;
import com.bravavik.android.base.download.broadcast.DownloadBroadCast;
import com.bravavik.android.nativead.helper.Sha1Util;

import java.io.File;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

/**
 * The SDK's shared helpers: download files and folders, the app key and secret (manifest
 * meta-data), report content, signing and encryption, download notifications and events.
 */
public final class DownloadUtils {
    public static final String META_APP_KEY = "com.bravavik.android.APP_KEY";
    public static final String META_APP_SECRET = "com.bravavik.android.APP_SECRET";
    private static final String CHANNEL_ID = "fox_download";
    private static final String SDK_VERSION = "1.0.0";
    /** Source type of the download dialogs' DSM logs. */
    public static final int DOWNLOAD_LOG_TYPE = 157;
    /**
     * Created and registered once by getDownloadBroadCast, then reused.
     */
    private static DownloadBroadCast downloadBroadCast;

    private DownloadUtils() {
    }

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    /** The path of the download folder of that name, created when missing. */
    public static String getDir(String name) {
        Context context = FoxBaseUtils.getApp();
        File base = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, so the internal
        // files folder is used then; neither needs a storage permission.
        File dir = new File(base != null ? base : context.getFilesDir(), name);
        // Runs on every lookup; an existing folder is left as is.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static File getFile(String dirName, String fileName) {
        return new File(getDir(dirName), fileName);
    }

    private static String metaData(String name) {
        try {
            Context context = FoxBaseUtils.getApp();
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle data = info.metaData;
            // A missing entry gives null, and so does a value the manifest stores as a number
            // rather than a string, since getString only returns strings.
            return data == null ? null : data.getString(name);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getAppKey() {
        return metaData(META_APP_KEY);
    }

    public static String getAppSecret() {
        return metaData(META_APP_SECRET);
    }

    /** The "md" of a crash report: the app, device and report fields with the log, as JSON. */
    public static String buildReportContent(Context context, int appType, String reportSource, String appKey,
                                            String log, String reportType, boolean retry) {
        // Any JSON error yields an empty string rather than an exception.
        try {
            JSONObject json = new JSONObject();
            json.put("appKey", appKey);
            json.put("appType", appType);
            json.put("reportSource", reportSource);
            json.put("reportType", reportType);
            json.put("retry", retry);
            json.put("packageName", context.getPackageName());
            json.put("model", Build.MODEL);
            json.put("osVersion", Build.VERSION.RELEASE);
            json.put("log", log);
            return json.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String createSignature(String text) {
        return Sha1Util.sha1(text);
    }

    /** AES (ECB, PKCS5 padding) with the key's UTF-8 bytes, as Base64 without line breaks. */
    public static String encrypt(String text, String key) throws Exception {
        // The key's UTF-8 bytes must number 16, 24 or 32, or init throws InvalidKeyException; all
        // errors reach the caller.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    @SuppressWarnings("MissingPermission")
    public static String getImei() {
        try {
            TelephonyManager manager = (TelephonyManager) FoxBaseUtils.getApp().getSystemService(Context.TELEPHONY_SERVICE);
            // From Android 8.0 getImei takes the place of getDeviceId; a null result, a missing
            // permission or any other failure gives an empty string.
            String imei = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? manager.getImei() : manager.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    /** The SDK's version, as the ad pages read it (getInfo). */
    public static String getSdkVersion() {
        return SDK_VERSION;
    }

    /** The host app's name. */
    public static String getAppName() {
        Context context = FoxBaseUtils.getApp();
        // Uses the manifest label, resolving a string resource when the label names one.
        return String.valueOf(context.getPackageManager().getApplicationLabel(context.getApplicationInfo()));
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getAndroidId() {
        String id = Settings.Secure.getString(FoxBaseUtils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getQueryParam(String url, String name) {
        try {
            // A missing parameter gives "", as does an opaque URI such as "mailto:x", where
            // getQueryParameter throws.
            String value = Uri.parse(url).getQueryParameter(name);
            return value == null ? "" : value;
        } catch (Exception e) {
            return "";
        }
    }

    /** Opens the link in the app that handles it; false when none does. */
    public static boolean openUri(Context context, Uri uri) {
        try {
            // NEW_TASK lets a non-activity context start it; only a missing handler is caught,
            // other exceptions reach the caller.
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /** Whether this app's process is the one the user sees. */
    public static boolean isForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Without a process list the app counts as not in the foreground.
        if (manager == null || manager.getRunningAppProcesses() == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            // Only the process named like the package is checked, and its importance must be
            // exactly FOREGROUND, so a merely visible state gives false.
            if (context.getPackageName().equals(info.processName)) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /** Sends a download event (2 start, 3 downloaded, 4 install, 6 open) as a DSM log. */
    public static void reportEvent(int type, String slotId, FoxBaseNewDownloadBean bean) {
        // String concatenation sends a null slot id as the text "null"; the same holds for the
        // bean's URL and package name.
        DsmLogger logger = DsmLogger.forType(DOWNLOAD_LOG_TYPE)
                .put("event_type", String.valueOf(type))
                .put("slot_id", "" + slotId);
        if (bean != null) {
            logger.put("promote_url", "" + bean.getUrl()).put("package_name", "" + bean.getPackageName());
        }
        // Without a bean, send gets a null DSM part.
        logger.send(bean != null ? bean.getSdkDsmLogRsp() : null);
    }

    /** The receiver that follows installs of the app being downloaded, registered on first use. */
    public static synchronized DownloadBroadCast getDownloadBroadCast() {
        // Registration waits until an app is set, returning null before then; synchronized keeps
        // two callers from registering two receivers.
        if (downloadBroadCast == null && FoxBaseUtils.getApp() != null) {
            downloadBroadCast = new DownloadBroadCast();
            IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
            filter.addDataScheme("package");
            FoxBaseUtils.getApp().registerReceiver(downloadBroadCast, filter);
        }
        return downloadBroadCast;
    }

    /**
     * Shows (or updates) the download notification with that id: the progress below 100, a tap
     * that installs the APK when one is given, else one that opens the installed app.
     */
    public static void showNotification(Context context, String id, FoxBaseNewDownloadBean bean, int progress,
                                        File apk, int icon, String text) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Calling this each time is harmless: creating a channel with an existing id doesn't
            // add a second one.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Downloads", NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(bean != null && !isEmpty(bean.getApplicationName()) ? bean.getApplicationName() : text)
                .setContentText(text)
                .setOnlyAlertOnce(true)
                .setAutoCancel(true);
        // At 100 or more the bar is left off, so a finished download shows just its title and
        // text.
        if (progress < 100) {
            builder.setProgress(100, progress, false);
        }
        Intent tap = null;
        // An APK takes priority and the tap installs it; otherwise the tap opens the bean's app if
        // it has a launcher; with neither, the notification has no tap action.
        if (apk != null) {
            tap = AppInstallUtils.installIntent(context, apk);
        } else if (bean != null && !isEmpty(bean.getPackageName())) {
            tap = context.getPackageManager().getLaunchIntentForPackage(bean.getPackageName());
        }
        if (tap != null) {
            // The id's hash is the request code, so each notification keeps its own PendingIntent,
            // and FLAG_UPDATE_CURRENT refreshes its intent on later updates.
            builder.setContentIntent(PendingIntent.getActivity(context, id.hashCode(), tap,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        // Equal id strings map to the same notification, so repeated progress calls replace it
        // rather than stack.
        manager.notify(id.hashCode(), builder.build());
    }

    public static void cancelNotification(Context context, String id) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Needs the same id string given to showNotification; IntegrateH5DownloadManager passes
        // the download URL.
        manager.cancel(id.hashCode());
    }
}
