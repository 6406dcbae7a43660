package unnamed

import com.google.gson.Gson
import com.jallenia.base.data.bean.WithDrawItem

/** The withdraw amount tiles, kept as JSON; the stored JSON is the fallback for an empty config. */
object WithdrawConfigStore {
    private const val DEFAULT_JSON = "[{\"money\":\"0.3\",\"point\":3000},{\"money\":\"5\",\"point\":50000}]"

    fun set(items: List<WithDrawItem>) = KeyValueStore.putString("withdraw_config", Gson().toJson(items))

    fun getJson(): String = KeyValueStore.getString("withdraw_config").ifEmpty { DEFAULT_JSON }
}
