package unnamed

import java.math.BigDecimal
import java.math.RoundingMode

/** Formats counts: 10000 and more in 万 with two decimals (12345 is "1.23万"). */
object NumberUtil {
    fun formatNumber(number: Int): String =
        if (number < 10000) number.toString()
        else BigDecimal(number).divide(BigDecimal(10000), 2, RoundingMode.DOWN).toPlainString() + "万"
}
