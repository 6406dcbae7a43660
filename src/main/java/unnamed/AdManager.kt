/*
 * Initializes the mediation ad SDK once per process. Its configuration is built from the app name,
 * the Android ID, the signed-in user's segment info and a privacy callback. init and initAds are
 * the same entry point, and the initialized flag turns every later call into a no-op.
 */
package unnamed

import android.content.Context
import com.bytedance.msdk.api.TTAdConfig
import com.bytedance.msdk.api.TTMediationAdSdk
import com.bytedance.msdk.api.TTPrivacyConfig
import com.bytedance.msdk.api.UserInfoForSegment
import com.jallenia.base.R

object AdManager {
    /**
     * Set only after initialize returns, so if initialization throws, the next call tries again.
     */
    private var initialized = false

    private fun buildAdConfig(context: Context): TTAdConfig {
        // User id and channel are read once, when the config is built, so a later login does not
        // change the segment already handed to the SDK.
        val segment = UserInfoForSegment().apply {
            userId = LoginState.userId
            channel = AppInfo.channel
        }

        return TTAdConfig.Builder()
            .appId("YOUR_APP_ID")
            .appName(context.getString(R.string.app_name))
            .openAdnTest(false)
            .isPanglePaid(false)
            .setPublisherDid(AndroidIdProvider.getAndroidId())
            .openDebugLog(false)
            .usePangleTextureView(true)
            .setPangleTitleBarTheme(1)
            .allowPangleShowNotify(true)
            .allowPangleShowPageWhenScreenLock(true)
            .setPangleDirectDownloadNetworkType(1, 4, 5, 3, 2)
            .needPangleClearTaskReset()
            .setUserInfoForSegment(segment)
            .setPrivacyConfig(object : TTPrivacyConfig() {
                // Location and phone-state access both follow the same stored agreement flag, read
                // again each time the SDK asks; it is false if the flag was never stored.
                override fun isCanUseLocation(): Boolean {
                    return KeyValueStore.get("is_accept_agreement", false) as Boolean
                }

                override fun isCanUsePhoneState(): Boolean {
                    return KeyValueStore.get("is_accept_agreement", false) as Boolean
                }
            })
            .build()
    }

    /** 初始化广告SDK，只执行一次。 */
    fun initAds(context: Context) {
        if (initialized) return
        TTMediationAdSdk.initialize(context, buildAdConfig(context))
        initialized = true
    }

    fun init(context: Context) = initAds(context)

    /** Frees the ads a screen loaded when it goes; the SDK stand-in's ads hold nothing to free. */
    fun release() {
    }
}
