package com.jallenia.base.data.bean

/** A network shared on the server (shareWifi/nearbyShareWifi): its MAC address, name and password. */
data class SharedWifiBean(var wifiMac: String = "", var wifiName: String = "", var password: String = "")
