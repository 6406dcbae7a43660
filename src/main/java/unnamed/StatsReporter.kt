package unnamed

import com.umeng.analytics.MobclickAgent

/** The first-launch flag and the first-launch report to analytics. */
object StatsReporter {
    fun isFirstLaunch(): Boolean = KeyValueStore.get("is_first_launch", true) as Boolean

    fun setFirstLaunch(firstLaunch: Boolean) = KeyValueStore.put("is_first_launch", firstLaunch)

    fun report() = MobclickAgent.onEvent(BaseInitializer.context, "first_launch", AppInfo.getEventValue())
}
