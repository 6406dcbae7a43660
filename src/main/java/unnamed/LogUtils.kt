package unnamed

import android.util.Log

/** The app's log, under one tag. */
object LogUtils {
    private const val TAG = "WiFi"

    fun d(msg: String) = Log.d(TAG, msg)

    fun i(msg: String) = Log.i(TAG, msg)

    fun e(msg: String) = Log.e(TAG, msg)

    fun log(tag: String, msg: String) = Log.d(tag, msg)
}
