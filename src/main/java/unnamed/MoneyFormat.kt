package unnamed

import java.math.BigDecimal
import java.math.RoundingMode

/** Point counts for display: from unit upwards in 万 (ten thousands) with up to digits decimals. */
object MoneyFormat {
    fun format(value: Int, unit: Long = 10000L, digits: Int = 2): String {
        if (value < unit) return value.toString()
        val scaled = BigDecimal.valueOf(value.toLong()).divide(BigDecimal.valueOf(unit), digits, RoundingMode.DOWN)
        return scaled.stripTrailingZeros().toPlainString() + "万"
    }

    /** The form with defaults: bit 2 of mask means unit is the default, bit 4 digits. */
    @JvmStatic
    fun formatDefaults(format: MoneyFormat, value: Int, unit: Long, digits: Int, mask: Int, marker: Any?): String =
        format.format(value, if (mask and 2 != 0) 10000L else unit, if (mask and 4 != 0) 2 else digits)
}
