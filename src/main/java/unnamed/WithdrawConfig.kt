package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jallenia.base.data.bean.WithDrawItem

/** The withdraw amount tiles, as the app config last gave them (see WithdrawConfigStore). */
object WithdrawConfig {
    @JvmStatic
    fun items(): ArrayList<WithDrawItem> =
        Gson().fromJson(WithdrawConfigStore.getJson(), object : TypeToken<ArrayList<WithDrawItem>>() {}.type)
}
