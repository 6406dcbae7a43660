package unnamed

import java.math.BigDecimal
import java.math.RoundingMode

/** Yuan amounts with up to four decimals and no trailing zeros: 0.5f is "0.5", 1.8888f "1.8888". */
object MoneyUtils {
    fun format(yuan: Float): String =
        BigDecimal(yuan.toString()).setScale(4, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
}
