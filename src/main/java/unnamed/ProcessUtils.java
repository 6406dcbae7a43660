/*
 * Finds the current process's name by trying three sources in turn and caching the first non-empty
 * answer in a static field; isMainProcess compares that name with the package name.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.List;

public class ProcessUtils {
    /**
     * Null or empty means not yet known, so a lookup that found nothing is retried on the next
     * call, and a null final answer is stored the same way.
     */
    public static String cachedProcessName;

    public static String getAppProcessName() {
        // Application.getProcessName exists from API 28 (P), so older releases get null here and
        // the lookup falls through to the next source.
        if (Build.VERSION_CODES.P > Build.VERSION.SDK_INT) {
            return null;
        }
        return Application.getProcessName();
    }

    public static String getCurrentProcessName() {
        try {
            // Reads the hidden static ActivityThread.currentProcessName by reflection; the class
            // is loaded without running its initializers.
            Method declaredMethod = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader()).getDeclaredMethod("currentProcessName", new Class[0]);
            declaredMethod.setAccessible(true);
            Object name = declaredMethod.invoke(null, new Object[0]);
            return name instanceof String ? (String) name : null;
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        }
    }

    public static boolean isMainProcess(Context context) {
        // The main process's name equals the package name; a null context gives false.
        return context != null && context.getApplicationContext().getPackageName().equals(getProcessName(context));
    }

    public static String getProcessName(Context context) {
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName;
        }
        if (!TextUtils.isEmpty(cachedProcessName = getAppProcessName())) {
            return cachedProcessName;
        }
        if (!TextUtils.isEmpty(cachedProcessName = getCurrentProcessName())) {
            return cachedProcessName;
        }
        cachedProcessName = getProcessNameByAm(context);
        return cachedProcessName;
    }

    public static String getProcessNameByAm(Context context) {
        if (context == null) {
            return null;
        }
        int myPid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
            if (runningAppProcesses != null) {
                // Returns the name of the entry whose pid is this process's; the result is null if
                // the service, the list or a match is missing.
                for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
                    if (runningAppProcessInfo.pid == myPid) {
                        return runningAppProcessInfo.processName;
                    }
                }
            }
        }
        return null;
    }
}
