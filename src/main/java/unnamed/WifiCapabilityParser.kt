package unnamed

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
    }
}
