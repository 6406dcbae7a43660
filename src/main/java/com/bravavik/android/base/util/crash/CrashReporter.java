/*
 * Installs a process-wide uncaught-exception handler and sends crash and error reports to a remote
 * endpoint. init records app details and versions, installs the handler through
 * setupCatchExceptionCrashReport, sends a type "1" report, then resends any crash a previous run
 * stored under "tuia_sdk_app_crash:" plus the app key. On a crash, the handler builds a log from
 * getLogHeader and StackTraceFormatter and stores it as type "2" content for the next init. It
 * then passes the crash to the handler that was installed before this class loaded. reportError
 * keeps per-exception entries in KeyValueCache, shares them with StackTraceFormatter, and resends
 * those marked for retry.
 */
package com.bravavik.android.base.util.crash;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.bravavik.android.base.config.FoxBaseConstants;
import com.bravavik.android.base.config.FoxBaseUrl;
import com.bravavik.android.base.http.HttpClient;
import com.bravavik.android.base.http.callback.StringCallback;
import com.bravavik.android.base.http.model.Response;
import com.bravavik.android.base.util.DownloadUtils;
import com.bravavik.android.base.util.FoxBaseSPUtils;
import com.bravavik.android.base.util.FoxBaseUtils;
import com.bravavik.android.base.util.ParamUtils;
import com.bravavik.android.base.util.cache.KeyValueCache;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class CrashReporter {

    private static String appId;
    /**
     * Set by setupCatchExceptionCrashReport. If it or appSecret is empty, sendReport replaces it
     * with DownloadUtils.getAppKey(). It also forms the cache key of the stored crash report, so
     * that key can change once sendReport has run.
     */
    private static String appKey;
    /**
     * Filled lazily by sendReport and used only inside the signed text.
     */
    private static String appSecret;

    /**
     * Read from the package info in init; until then the log header prints null and 0.
     */
    private static String versionName;
    private static int versionCode;

    /**
     * appType and reportSource are passed to DownloadUtils.buildReportContent for every report
     * body built here.
     */
    private static int appType;
    private static String reportSource;

    /**
     * Overwritten, possibly with null, on every setupCatchExceptionCrashReport call; the crash
     * handler calls it after storing the crash and before delegating.
     */
    private static CrashCallback crashCallback;

    /**
     * The pattern has no year, so a time prints like "03-07_14-05-09". SimpleDateFormat is not
     * thread-safe, so its one user, getLogHeader, is synchronized.
     */
    @SuppressLint("SimpleDateFormat")
    private static final Format dateFormat = new SimpleDateFormat("MM-dd_HH-mm-ss");

    /**
     * 初始化
     */
    @SuppressLint("MissingPermission")
    public static void init(Context context, String appId, int appType, String reportSource){
        CrashReporter.appId = appId;
        CrashReporter.appType = appType;
        CrashReporter.reportSource = reportSource;
        // A missing package leaves versionName null and versionCode 0, and init carries on.
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            if(info != null){
                versionName = info.versionName;
                versionCode = info.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        try{
            // Installs crashHandler, resets appKey to the argument passed here and clears the
            // callback, so a key or callback set earlier is dropped until sendReport reloads the
            // key.
            setupCatchExceptionCrashReport("");
            //原有崩溃错误日志上报
            CrashReporter.sendReport("", "1", false);

            // Built after sendReport, so the key uses whatever appKey sendReport loaded. It is the
            // same key crashHandler writes on a crash and onSuccess clears after a successful type
            // "2" send.
            String old_md = KeyValueCache.get("tuia_sdk_app_crash:" + appKey);
            if(!DownloadUtils.isEmpty(old_md)){
                CrashReporter.sendReport(old_md, "2", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static String getAppKey() {
        return appKey;
    }

    public static int getAppType() {
        return appType;
    }

    public static String getReportSource() {
        return reportSource;
    }

    public static CrashCallback getCrashCallback() {
        return crashCallback;
    }

    /**
     * defaultHandler is captured once, in the static block at class load, so it is the handler in
     * place before crashHandler. A repeated setupCatchExceptionCrashReport call therefore cannot
     * make crashHandler delegate to itself.
     */
    private static final Thread.UncaughtExceptionHandler crashHandler;
    private static final Thread.UncaughtExceptionHandler defaultHandler;
    public static Thread.UncaughtExceptionHandler getDefaultHandler() {
        return defaultHandler;
    }

    /**
     * Returns an empty string for null; otherwise formatting may also write to KeyValueCache, as
     * StackTraceFormatter.format does.
     */
    public static String getCrashLog(Throwable ex) {
        return buildCrashLog(ex);
    }

    /**
     * 异常捕获转换方法
     */
    private static String buildCrashLog(Throwable ex) {
        if (ex == null) {
            return "";
        }
        // The header is exactly ten lines, so element 10 of the result split on newlines is the
        // first line of the formatted trace; reportError relies on that index.
        StringBuilder crashLog = new StringBuilder(getLogHeader());
        crashLog.append(StackTraceFormatter.format(ex));
        return crashLog.toString();
    }

    /**
     * 崩溃信息收集
     */
    public interface CrashCallback {
        void onCrash(String crashLog, Throwable ex);
    }

    static {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        crashHandler = new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, final Throwable ex) {
                try {
                    // With no throwable nothing is logged: the earlier handler gets the crash, or,
                    // if there was none, the process waits two seconds and kills itself.
                    if (ex == null) {
                        if (defaultHandler != null) {
                            defaultHandler.uncaughtException(thread, null);
                        } else {
                            try {
                                Thread.sleep(2000);
                            } catch (Exception ignore) {
                            }
                            android.os.Process.killProcess(android.os.Process.myPid());
                            System.exit(1);
                        }
                        return;
                    }

                        String log = buildCrashLog(ex);
                        String crashKey = "tuia_sdk_app_crash:" + CrashReporter.getAppKey();
                        // The report is stored before delegating because the earlier handler may
                        // end the process; the next init finds this entry and sends it as type
                        // "2".
                        KeyValueCache.put(crashKey, DownloadUtils.buildReportContent(FoxBaseUtils.getApp(),CrashReporter.getAppType(),CrashReporter.getReportSource(), CrashReporter.getAppKey(),log, "2", false));

                        if (CrashReporter.getCrashCallback() != null) {
                            CrashReporter.getCrashCallback().onCrash(log, ex);
                        }

                        // Delegating last lets the earlier handler see the same thread and
                        // throwable after the crash has been saved and the callback has run.
                        if (defaultHandler != null) {
                            defaultHandler.uncaughtException(thread, ex);
                        }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

    }

    public static void setupCatchExceptionCrashReport(String appKey) {
        setupCatchExceptionCrashReport(appKey, null);
    }

    /**
     * The handler is installed for every thread in the process. appKey and crashCallback are
     * overwritten on each call, and the one-argument form clears the callback.
     */
    public static void setupCatchExceptionCrashReport(String appKey, CrashCallback crashCallback) {
        CrashReporter.appKey = appKey;
        CrashReporter.crashCallback = crashCallback;
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
    }


    public static void reportError(Throwable ex) {
        try {
            // Reporting stays off unless the switch key exists and holds a positive value; a
            // missing key and a stored 0 both return here.
            if (!FoxBaseSPUtils.getInstance().containsKey("tuia_sdk_error_report_switch")) {
                return;
            }
            int report_switch = FoxBaseSPUtils.getInstance().getInt("tuia_sdk_error_report_switch", 0);
            if(report_switch <= 0){
                return ;
            }
            // buildCrashLog runs StackTraceFormatter.format, which may already have written or
            // rewritten the entry read below under the same key.
            String crashLog = buildCrashLog(ex);

            //存储策略
            String key = crashLog.split("\n")[10];
            // The key is element 10 of the log, the first trace line after the ten-line header,
            // which is the key saveCrashLog also uses. For example, a lone
            // IllegalStateException("x") is keyed by "java.lang.IllegalStateException: x".
            String md = KeyValueCache.get(key);
            // A new entry is the current time in milliseconds, a newline, then the full log.
            if(TextUtils.isEmpty(md)){
                crashLog = System.currentTimeMillis()+"\n" + crashLog;
                KeyValueCache.put(key,crashLog);
            }else {
                String[] strs = md.split("\n");
                try{
                    // A positive stored time means the entry is still waiting out its interval, so
                    // nothing is sent. saveCrashLog replaces the time with -1 once the interval
                    // passes, which selects the retry branch.
                    long old_time = Long.parseLong(strs[0]);
                    if(old_time>0){
                        return ;
                    }else{
                        // The stored entry, not the new log, is resent with the retry flag set, so
                        // onSuccess leaves the app crash key alone.
                        String retryContent = DownloadUtils.buildReportContent(FoxBaseUtils.getApp(),CrashReporter.getAppType(),CrashReporter.getReportSource(), CrashReporter.getAppKey(),md, "2", true);
                        CrashReporter.sendReport(retryContent, "2", true);
                    }
                }catch (NumberFormatException e){
                }

                // Reached after a retry or when the first line is not a number; a fresh timestamp
                // makes the next occurrence wait again.
                crashLog = System.currentTimeMillis()+"\n" + crashLog;
                KeyValueCache.put(key,crashLog);
            }
        }catch (Exception e){
        }
    }

    /**
     * 头信息获取方法
     */
    public static synchronized String getLogHeader() {
        // Every line ends in "\n". reportError and saveCrashLog count on exactly ten lines to find
        // the trace below, so adding or removing a line shifts their indices.
        StringBuilder header = new StringBuilder();
        header.append("************* Log Head ****************").append("\n");
        header.append("Time Of Crash      : ").append(dateFormat.format(new Date(System.currentTimeMillis()))).append("\n");
        header.append("Device Manufacturer: ").append(Build.MANUFACTURER).append("\n");
        header.append("Device Model       : ").append(Build.MODEL).append("\n");
        header.append("Android Version    : ").append(Build.VERSION.RELEASE).append("\n");
        header.append("Android SDK        : ").append(Build.VERSION.SDK_INT).append("\n");
        header.append("App VersionName    : ").append(versionName).append("\n");
        header.append("App VersionCode    : ").append(versionCode).append("\n");
        header.append("SDK VersionCode    : ").append("3.1.1.1").append("\n");
        header.append("************* Log Head ****************").append("\n");
        return header.toString();
    }


    private static void sendReport(final String md, final String reportType, final boolean old_flag){
        try {
            // Without an application context nothing is sent and no key is loaded.
            if(FoxBaseUtils.getApp() == null) return ;
            // Both credentials are reloaded together if either is missing; if they are still
            // missing, the report is dropped.
            if(DownloadUtils.isEmpty(appKey) || DownloadUtils.isEmpty(appSecret)) {
                appKey = DownloadUtils.getAppKey();
                appSecret = DownloadUtils.getAppSecret();
            }

            if(DownloadUtils.isEmpty(appKey) || DownloadUtils.isEmpty(appSecret)) {
                return ;
            }

            long time = System.currentTimeMillis();
            String mdStr = "";
            // An empty md produces a fresh report of the given type with no log; otherwise the
            // given content, such as a stored crash, is sent as is.
            if(!DownloadUtils.isEmpty(md)){
                mdStr = md;
            }else {
                mdStr = DownloadUtils.buildReportContent(FoxBaseUtils.getApp(),CrashReporter.getAppType(),CrashReporter.getReportSource(), CrashReporter.getAppKey(),"", reportType, false);
            }

            // Math.random() is in [0, 1), so this is a six-digit value from 100000 to 999999; for
            // example, 0.5 gives 5.5 × 100000 = 550000.
            int nonce = (int) ((Math.random() * 9 + 1) * 100000);

            // Fields are joined in the fixed order appSecret, md, nonce, timestamp before signing;
            // the secret is in the signed text but not in params.
            StringBuilder signsb = new StringBuilder();
            signsb.append("appSecret").append("=").append(appSecret);
            signsb.append("&").append("md").append("=").append(mdStr);
            signsb.append("&").append("nonce").append("=").append(nonce);
            signsb.append("&").append("timestamp").append("=").append(time);

            String signature = DownloadUtils.createSignature(signsb.toString());

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("time", time);
            params.put("appKey", appKey);
            params.put("nonce", nonce);
            params.put("signature", signature);
            params.put("md", mdStr);

            // The parameters, signature included, become one string that is encrypted; only that
            // encrypted value travels in the JSON body.
            String paramString = ParamUtils.toParamString(params);
            String sign = DownloadUtils.encrypt(paramString, FoxBaseConstants.KEY_SECRET);

            JSONObject json = new JSONObject();
            json.put("sign", sign);
            params.put("sign", sign);

            HttpClient.post(FoxBaseUrl.BASE_SDK_REPORTCRASH)
                    .setJsonBody(json.toString())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // The stored app crash entry is cleared only for a non-retry type "2"
                            // report with a non-null body, so a failed send keeps it for the next
                            // init.
                            if(old_flag){
                                //重试的不需要返回结果
                                return;
                            }

                            try {
                                if(response != null && response.body() != null){
                                    if(!DownloadUtils.isEmpty(reportType) && reportType.equals("2")){
                                        String crashKey = "tuia_sdk_app_crash:"+CrashReporter.getAppKey();
                                        KeyValueCache.put(crashKey, "");
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            //不处理错误信息
                            super.onError(response);
                        }
                    });

        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
