package unnamed

import android.app.Activity
import com.bytedance.msdk.api.reward.TTRewardAd
import com.jallenia.wifi.ui.earn.activity.RewardCallback
import java.lang.ref.WeakReference

/**
 * The ad between idiom answers: once the config's insert delay has passed since the last one (or
 * since the screen first prepared it), an answer plays a video ad on the prepared screen.
 */
object AdRewardHelper {
    private var activity: WeakReference<Activity>? = null
    private var adUnitId = "insert_idiom"
    private var lastShownAt = 0L

    fun prepare(activity: Activity, adUnitId: String = "insert_idiom") {
        this.activity = WeakReference(activity)
        this.adUnitId = adUnitId
        if (lastShownAt == 0L) lastShownAt = System.currentTimeMillis()
    }

    /** The form with defaults: bit 2 of mask means adUnitId is the default. */
    @JvmStatic
    fun prepareDefaults(helper: AdRewardHelper, activity: Activity, adUnitId: String?, mask: Int, marker: Any?) =
        helper.prepare(activity, if (mask and 2 != 0 || adUnitId == null) "insert_idiom" else adUnitId)

    fun onAnswer() {
        val screen = activity?.get() ?: return
        val now = System.currentTimeMillis()
        if (!AdConfig.isEnabled() || now - lastShownAt < KeyValueStore.getInt("idiom_insert_delay", 0) * 1000L) return
        lastShownAt = now
        TTRewardAd(screen, adUnitId).showRewardAd(RewardCallback {})
    }
}
