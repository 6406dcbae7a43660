package unnamed

import com.jallenia.base.data.bean.WifiGuardBean

/** Posted on EventBus when the guard is opened for a network. */
data class OpenWifiGuardEvent(val guardBean: WifiGuardBean)
