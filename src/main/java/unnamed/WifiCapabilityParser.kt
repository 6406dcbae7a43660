package unnamed

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import com.jallenia.base.data.bean.WifiClientBean
import java.io.File

/** Reads the facts of a WiFi network from what the system reports. */
class WifiCapabilityParser {
    enum class WifiSecurityType { NO_PASSWORD, WEP, WPA }

    companion object {
        /** The security of a scan result's capabilities string, e.g. "[WPA2-PSK-CCMP][ESS]". */
        fun parseSecurityType(capabilities: String): WifiSecurityType = when {
            capabilities.contains("WEP") -> WifiSecurityType.WEP
            capabilities.contains("WPA") || capabilities.contains("PSK") || capabilities.contains("SAE") -> WifiSecurityType.WPA
            else -> WifiSecurityType.NO_PASSWORD
        }

        // The connected network and the devices on it (WiFi tools).

        /** The system's table of the neighbours this device has reached ("IP address  HW type  Flags  HW address ..."). */
        var arpTable = File("/proc/net/arp")

        /** The connected network's name without its quotes; "" when none is connected. */
        fun getWifiName(): String {
            val manager = BaseInitializer.context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val ssid = manager.connectionInfo?.ssid ?: return ""
            return if (ssid == WifiManager.UNKNOWN_SSID) "" else ssid.removeSurrounding("\"")
        }

        /**
         * Reads the devices found on the network off the neighbour table on a worker thread and hands
         * them to onResult on the main thread: each complete entry (flags not 0x0) with its address.
         */
        fun loadWifiClients(onResult: (List<WifiClientBean>) -> Unit) {
            val main = Handler(Looper.getMainLooper())
            Thread {
                val clients = runCatching {
                    arpTable.readLines().drop(1).map { it.trim().split(Regex("\\s+")) }
                        .filter { it.size >= 4 && it[2] != "0x0" && it[3] != "00:00:00:00:00:00" }
                        .map { WifiClientBean(it[0], it[3]) }
                }.getOrDefault(emptyList())
                main.post { onResult(clients) }
            }.start()
        }
    }
}
