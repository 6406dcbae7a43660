package unnamed

import com.umeng.analytics.MobclickAgent

/** Runs when the main screen closes: analytics saves what it holds before the app exits. */
object MainShutdownTask {
    fun run() = MobclickAgent.onKillProcess(BaseInitializer.context)
}
