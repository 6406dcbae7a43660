package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The user's privileges: VIP users see no ads. realChannel is the channel reported at sign-up. */
object UserPrivilege {
    fun isVip(): Boolean = LoginState.isVip()

    fun realChannel(): String = AppChannel.getChannel()

    /** The month of date, 1 to 12, in local time. */
    fun getMonth(date: Date): String = SimpleDateFormat("M", Locale.getDefault()).format(date)

    /** The day of month of date, 1 to 31, in local time. */
    fun getDay(date: Date): String = SimpleDateFormat("d", Locale.getDefault()).format(date)
}
