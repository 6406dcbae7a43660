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

    /** The fields of a WiFi QR code "WIFI:T:<type>;P:<password>;S:<name>;". */
    data class WifiQrcode(val type: String, val password: String, val ssid: String)

    companion object {
        /** The security of a scan result's capabilities string, e.g. "[WPA2-PSK-CCMP][ESS]". */
        fun parseSecurityType(capabilities: String): WifiSecurityType = when {
            capabilities.contains("WEP") -> WifiSecurityType.WEP
            capabilities.contains("WPA") || capabilities.contains("PSK") || capabilities.contains("SAE") -> WifiSecurityType.WPA
            else -> WifiSecurityType.NO_PASSWORD
        }

        /** The encryption shown to the user, e.g. "WPA2" for "[WPA2-PSK-CCMP][ESS]". */
        fun getEncryptionType(capabilities: String): String = when {
            capabilities.contains("SAE") || capabilities.contains("WPA3") -> "WPA3"
            capabilities.contains("WPA2") || capabilities.contains("RSN") -> "WPA2"
            capabilities.contains("WPA") || capabilities.contains("PSK") -> "WPA"
            capabilities.contains("WEP") -> "WEP"
            else -> "无"
        }

        /** The name of the network the device is connected to, without quotes; "" when none. */
        fun getCurrentSsid(): String {
            val wifiManager = BaseInitializer.context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val ssid = wifiManager.connectionInfo?.ssid?.removeSurrounding("\"") ?: return ""
            return if (ssid == WifiManager.UNKNOWN_SSID) "" else ssid
        }

        fun isWifiQrcode(content: String): Boolean = content.startsWith("WIFI:")

        /** The type, password and name of a WiFi QR code; a backslash escapes the next character. */
        fun parseWifiQrcode(content: String): WifiQrcode {
            val fields = HashMap<String, String>()
            val field = StringBuilder()
            var escaped = false
            for (c in content.removePrefix("WIFI:")) {
                when {
                    escaped -> { field.append(c); escaped = false }
                    c == '\\' -> escaped = true
                    c == ';' -> {
                        val colon = field.indexOf(":")
                        if (colon > 0) fields[field.substring(0, colon)] = field.substring(colon + 1)
                        field.setLength(0)
                    }
                    else -> field.append(c)
                }
            }
            return WifiQrcode(fields["T"] ?: "", fields["P"] ?: "", fields["S"] ?: "")
        }

        // The connected network and the devices on it (WiFi tools).

        /** The system's table of the neighbours this device has reached ("IP address  HW type  Flags  HW address ..."). */
        var arpTable = File("/proc/net/arp")

        /** The connected network's name, as getCurrentSsid. */
        fun getWifiName(): String = getCurrentSsid()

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
