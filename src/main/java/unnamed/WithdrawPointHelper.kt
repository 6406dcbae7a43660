/*
 * Stores each user's next withdrawal target in points, under a key that includes the user id, and
 * reports how much is still missing.
 */
package unnamed

import java.math.RoundingMode
import java.text.DecimalFormat

object WithdrawPointHelper {

    fun setNextWithdrawPoint(point: Int) {
        KeyValueStore.put("next_withdraw_point:${LoginState.userId}", point)
    }

    fun getNextWithdrawPoint(): Int {
        return KeyValueStore.get("next_withdraw_point:${LoginState.userId}", 0) as Int
    }

    fun formatWithdrawable(userPoint: Int): String {
        val nextWithdrawPoint = getNextWithdrawPoint()
        // A stored 0 means no target, so the first configured withdrawal item's point is used.
        val target = if (nextWithdrawPoint != 0) nextWithdrawPoint
        else WithdrawConfig.items()[0].point

        val remain = target - userPoint
        return if (remain > 0) {
            val df = DecimalFormat("#.##").apply { roundingMode = RoundingMode.HALF_UP }
            // Shown in units of 10000 with up to two decimals, rounded half up: target 15000 and
            // balance 2345 leave 12655, shown as "1.27".
            df.format(remain.toDouble() / 10000)
        } else {
            "0"
        }
    }
}
