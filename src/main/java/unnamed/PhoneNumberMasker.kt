/*
 * Produces random phone numbers in masked form and runs phone-number actions only when a SIM card
 * is ready, otherwise showing a toast.
 */
package unnamed

import android.content.Context
import android.telephony.TelephonyManager

/**
 * 手机号脱敏工具
 */
object PhoneNumberMasker {

    // 国内常用运营商号段
    private val carrierPrefixes = (
            "134,135,136,137,138,139,150,151,152,157,158,159,"
                    + "130,131,132,155,156,133,153,186,"
                    + "133,189"
            ).split(",").toTypedArray()

    fun runIfSimReady(block: () -> Unit) {
        val tm = BaseInitializer.context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        if (tm.simState == TelephonyManager.SIM_STATE_READY) {
            block()
        } else {
            ToastUtils.show("未检测到您的SIM卡，无法获取手机号")
        }
    }

    // 实现类似Random.Range的功能
    private fun randomInt(min: Int, max: Int): Int {
        // Math.random is below 1, so truncation yields min to max inclusive; randomInt(0, 21) can
        // pick any of the 22 prefixes.
        return (min + (max - min + 1) * Math.random()).toInt()
    }

    // 生成手机号
    fun maskPhoneNumber(): String {

        // 随机选择前3位手机号前缀
        val prefix = carrierPrefixes[randomInt(0, carrierPrefixes.size - 1)]

        // 拼接成手机号
        val middle = (randomInt(1, 888) + 10000).toString().substring(1) // 补0操作保证是4位数，如：0001
        // Adding 10000 and dropping the first digit pads to four digits: 1 becomes 10001, then
        // "0001"; 9100 stays "9100".
        val last = (randomInt(1, 9100) + 10000).toString().substring(1)


        // The result looks like "138****0457".
        return "$prefix****$last"
    }
}
