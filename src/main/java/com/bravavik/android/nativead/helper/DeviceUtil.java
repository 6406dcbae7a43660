/*
 * Gathers device data and drives APK install or download for native ads. Screen helpers feed the
 * JS template filler, and getUuid backs getDeviceId, which buildDeviceInfo puts into a JSON object
 * that GzipUrlEncoder compresses and encodes. installOrDownload first calls installLocalApk to
 * look for an APK already cached under an MD5 of its URL, and falls back to showDownloadDialog.
 * buildSign joins the request parameters into a fixed query string and hashes it with Sha1Util.
 */
package com.bravavik.android.nativead.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.bravavik.android.base.data.FoxBaseNewDownloadBean;
import com.bravavik.android.base.util.AppInstallUtils;
import com.bravavik.android.base.util.ClickUtils;
import com.bravavik.android.base.util.DownloadUtils;
import com.bravavik.android.base.util.FoxBaseDownloadDialog;
import com.bravavik.android.base.util.FoxBaseUtils;
import com.bravavik.android.base.util.FoxBaseLogUtils;
import com.bravavik.android.base.util.FoxBaseSPUtils;
import com.bravavik.android.base.util.Md5Utils;
import com.bravavik.android.base.util.ScreenUtils;
import com.bravavik.android.base.util.SizeUtils;
import com.bravavik.android.base.util.crash.CrashReporter;
import com.bravavik.android.base.util.xpopup.XPopup;
import com.bravavik.android.base.util.xpopup.core.BasePopupView;

import java.io.File;
import java.util.UUID;

import org.json.JSONObject;

public class DeviceUtil {

    /**
     * Returns the shorter screen side whatever the orientation, so a 1920x1080 landscape screen
     * gives 1080; getScreenMax gives 1920 on that screen.
     */
    public static int getScreenMin() {
        int w = ScreenUtils.getScreenWidth();
        int h = ScreenUtils.getScreenHeight();
        return w > h ? h : w;
    }

    public static int getScreenMax() {
        int w = ScreenUtils.getScreenWidth();
        int h = ScreenUtils.getScreenHeight();
        return w > h ? w : h;
    }

    /**
     * Cache of the last value read or made by getUuid; it is public and static, so other code can
     * overwrite it.
     */
    public static String uuid;

    /**
     * Reads the id persisted under "uuid"; on the first call, or if the stored value is empty, it
     * makes a random UUID, saves it and returns it, so later calls return the same id.
     */
    public static String getUuid() {
        if (TextUtils.isEmpty((uuid = FoxBaseSPUtils.getInstance().getString("uuid", ""))))
            FoxBaseSPUtils.getInstance().setString("uuid", uuid = UUID.randomUUID().toString());
        return uuid;
    }

    /**
     * Builds an id that always starts with "a", then takes the first source present: IMEI "123"
     * gives "aimei123", else SIM serial "89" gives "asn89", else "aid" plus the persisted UUID.
     */
    public static String getDeviceId(Context context) {
        StringBuilder deviceId = new StringBuilder();
        deviceId.append("a");
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Without phone-state permission this call can throw SecurityException, which the
            // catch below turns into the UUID form.
            @SuppressLint("MissingPermission") String imei = telephonyManager.getDeviceId();
            if (!TextUtils.isEmpty(imei)) {
                deviceId.append("imei").append(imei);
            } else {
                //序列号（sn）
                String sn = telephonyManager.getSimSerialNumber();
                if (!TextUtils.isEmpty(sn)) {
                    deviceId.append("sn").append(sn);
                } else { //如果上面都没有， 则生成一个id：随机码
                    String uuid = getUuid();
                    if (!TextUtils.isEmpty(uuid)) {
                        deviceId.append("id").append(uuid);
                    }
                }
            }

        } catch (Exception e) {
            // Any failure, such as a null service or a missing permission, is reported and
            // swallowed, and the id falls back to "aid" plus the UUID.
            CrashReporter.reportError(e);
            e.printStackTrace();
            deviceId.append("id").append(getUuid());
        }
        return deviceId.toString();
    }


    /**
     * Shows the download popup for one APK URL, doing nothing for a null or finishing Activity or
     * when ClickUtils.isFastClick reports a repeated tap.
     */
    public static void showDownloadDialog(Activity activity, String appName, String url) {
        try {
            if (activity != null && !activity.isFinishing() && !ClickUtils.isFastClick()) {
                FoxBaseNewDownloadBean downloadBean = new FoxBaseNewDownloadBean(url,
                        appName, "", null, null);
                BasePopupView downloadDialog = new FoxBaseDownloadDialog(activity,
                        url, 4, downloadBean);
                BasePopupView popupView = new XPopup.Builder(activity)
                        .setDismissOnTouchOutside(Boolean.FALSE)
                        .setHasShadowBg(Boolean.FALSE)
                        .setHasStatusBar(Boolean.FALSE)
                        .setFullScreen(false)
                        .setHasNavigationBar(Boolean.TRUE)
                        .applyTo(downloadDialog);
                // Shows the popup only when the dialog is not already on screen.
                if (!downloadDialog.isShow()) {
                    popupView.show();
                }
            }
        } catch (Exception e) {
            CrashReporter.reportError(e);
            e.printStackTrace();
        }
    }


    /**
     * Builds the device JSON, logs it and returns it gzip, Base64 and URL encoded, or null when
     * anything fails.
     */
    @SuppressLint("MissingPermission")
    public static String buildDeviceInfo(Context context) {
        try {
            JSONObject jsonObject = new JSONObject();
            // The IMEI is read only when READ_PHONE_STATE is granted and is an empty string
            // otherwise; "idfa" is always empty.
            jsonObject.put("imei", ContextCompat.
                    checkSelfPermission(context, "android.permission.READ_PHONE_STATE") ==
                    PackageManager.PERMISSION_GRANTED ? DownloadUtils.getImei() : "");
            jsonObject.put("idfa", "");
            // Uses the application context from FoxBaseUtils, not the context passed in.
            jsonObject.put("device_id", getDeviceId(FoxBaseUtils.getApp()));
            jsonObject.put("api_version", "1.0.0");
            FoxBaseLogUtils.dTag(null, "jsonObject  is  " + jsonObject.toString());
            return GzipUrlEncoder.gzipEncode(jsonObject.toString());
        } catch (Exception e) {
            CrashReporter.reportError(e);
            e.printStackTrace();
            FoxBaseLogUtils.eTag("AdSdkUtil", "get MD error : " + e.getMessage());
            return null;
        }
    }

    /**
     * Replaces the four $ placeholders in the HTML; throws JSONException if "jsUrl" is missing,
     * and the whole JSON object text fills $tuiaModalData.
     */
    public static String fillJsTemplate(String html, JSONObject jsonObject) throws Exception {
        return html.replace("$jsPath", jsonObject.getString("jsUrl"))
                .replace("$screenWidth", SizeUtils.px2dp(DeviceUtil.getScreenMin()) + "")
                .replace("$screenHeight", SizeUtils.px2dp(DeviceUtil.getScreenMax()) + "")
                .replace("$tuiaModalData", jsonObject.toString());
    }

    /**
     * 是否已下载到本地
     */
    private static boolean installLocalApk(Context context, String url) {
        if (context != null) {
            if (!DownloadUtils.isEmpty(url)) {
                // The cached file name is the MD5 of the URL plus "tm.apk", inside the "tm"
                // folder, so the same URL always maps to the same file.
                File file = DownloadUtils.getFile("tm", Md5Utils.md5(url) +
                        "tm.apk");
                if (file != null && file.exists()) {
                    AppInstallUtils.installApk(context, file);
                    return true;//已调起安装
                }
            }
        }
        return false;
    }

    /**
     * Does nothing for a null Activity or an empty URL.
     */
    public static void installOrDownload(Activity activity, String appName, String url) {
        if (activity != null) {
            if (!DownloadUtils.isEmpty(url)) {
                // A cached APK opens the installer directly; only a cache miss shows the download
                // dialog.
                if (installLocalApk(activity, url)) {
                    //已调起安装
                } else {
                    showDownloadDialog(activity, appName, url);
                }
            }
        }
    }

    /**
     * 生成签名
     */
    public static String buildSign(String appSecret, String md, int nonce, long timestamp) {
        // Parameters go in a fixed alphabetical order, e.g. secret "s", md "m", nonce 7, timestamp
        // 1000 gives "appSecret=s&md=m&nonce=7&timestamp=1000", which is then hashed with SHA-1.
        String bs = String.format("appSecret=%s&md=%s&nonce=%d&timestamp=%d", appSecret, md, nonce, timestamp);
        return Sha1Util.sha1(bs);
    }

}
