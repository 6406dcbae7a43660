package com.jallenia.base.data.bean

/** A device found on the current network: its IP and MAC address. */
data class WifiClientBean(var ip: String = "", var mac: String = "")
