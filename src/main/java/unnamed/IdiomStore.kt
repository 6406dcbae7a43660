package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jallenia.base.data.bean.AppConfigBean

/** The idiom game's settings from the app config (the idiom screen knows it as AppConfigManager). */
object IdiomStore {
    /** The extra-reward tiers, or null before the config has been stored. */
    fun getIdiomExtraRewardParams(): List<AppConfigBean.IdiomExtraRewardParams>? =
        KeyValueStore.getString("idiom_extra_reward_params").takeIf { it.isNotEmpty() }?.let {
            Gson().fromJson(it, object : TypeToken<List<AppConfigBean.IdiomExtraRewardParams>>() {}.type)
        }

    /** How many answers a day allows. */
    fun getIdiomTimes(): Int = KeyValueStore.getInt("idiom_daily_limit", 0)

    fun setExtraRewardParams(params: List<AppConfigBean.IdiomExtraRewardParams>) =
        KeyValueStore.putString("idiom_extra_reward_params", Gson().toJson(params))

    fun setDailyLimit(limit: Int) = KeyValueStore.putInt("idiom_daily_limit", limit)

    fun setInsertDelay(seconds: Int) = KeyValueStore.putInt("idiom_insert_delay", seconds)

    fun setNextDialogDelay(seconds: Int) = KeyValueStore.putInt("idiom_next_dialog_delay", seconds)

    fun setInfoDelay(seconds: Int) = KeyValueStore.putInt("idiom_info_delay", seconds)

    fun setNewGiftMoney(money: String) = KeyValueStore.putString("new_gift_money", money)
}
