/*
 * Wraps one private SharedPreferences file, app_store, which every read and write here goes
 * through. get and put pick the typed accessor from the runtime type of the default or value, and
 * store anything else as its toString text. Writes use apply, so they return before the data
 * reaches disk.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's key-value settings on SharedPreferences. get() reads a value of the default's type.
 */
object KeyValueStore {
    /**
     * Looked up on each access instead of being cached, so BaseInitializer.context must be set
     * first.
     */
    private val prefs: SharedPreferences
        get() = BaseInitializer.context.getSharedPreferences("app_store", Context.MODE_PRIVATE)

    /**
     * The default's type selects the reader: get(k, 0) reads an Int and get(k, 0L) reads a Long.
     * Reading a key stored under another type throws ClassCastException.
     */
    fun get(key: String, default: Any): Any = when (default) {
        is Boolean -> prefs.getBoolean(key, default)
        is Int -> prefs.getInt(key, default)
        is Long -> prefs.getLong(key, default)
        is Float -> prefs.getFloat(key, default)
        else -> prefs.getString(key, default.toString()) ?: default
    }

    fun put(key: String, value: Any) {
        val editor = prefs.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    fun getInt(key: String, default: Int): Int = prefs.getInt(key, default)

    fun putInt(key: String, value: Int) = put(key, value)

    /**
     * A missing key comes back as an empty string, never null.
     */
    fun getString(key: String): String = prefs.getString(key, "") ?: ""

    fun putString(key: String, value: String) = put(key, value)

    fun remove(key: String) = prefs.edit().remove(key).apply()
}
