package unnamed

import com.google.gson.Gson
import com.jallenia.base.data.bean.AppConfigBean

/** The idiom game's settings from the app config. */
object IdiomStore {
    fun setExtraRewardParams(params: List<AppConfigBean.IdiomExtraRewardParams>) =
        KeyValueStore.putString("idiom_extra_reward_params", Gson().toJson(params))

    fun setDailyLimit(limit: Int) = KeyValueStore.putInt("idiom_daily_limit", limit)

    fun setInsertDelay(seconds: Int) = KeyValueStore.putInt("idiom_insert_delay", seconds)

    fun setNextDialogDelay(seconds: Int) = KeyValueStore.putInt("idiom_next_dialog_delay", seconds)

    fun setInfoDelay(seconds: Int) = KeyValueStore.putInt("idiom_info_delay", seconds)

    fun setNewGiftMoney(money: String) = KeyValueStore.putString("new_gift_money", money)
}
