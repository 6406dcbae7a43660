package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Dates as text in a given pattern. */
object DateFormatter {
    fun format(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    fun format(time: Long, pattern: String): String = format(Date(time), pattern)
}
