package com.jallenia.base.data.bean

/** A guarded network, stored as JSON under "wifi_guard_data": its name, intercepted count and start time (ms). */
data class WifiGuardBean(var SSID: String = "", var interceptNum: Int = 0, var createTime: Long = 0L)
