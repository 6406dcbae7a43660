package unnamed

import com.bytedance.msdk.api.AdSlot

/** The ad request size. */
object AdSize {
    fun get(width: Int, height: Int) = AdSlot(width, height)
}
