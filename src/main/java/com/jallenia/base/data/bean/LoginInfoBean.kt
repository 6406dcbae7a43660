package com.jallenia.base.data.bean

/** The login the server hands back; accountType 0 is a tourist, 1 a bound account. */
data class LoginInfoBean(
    var userId: String = "",
    var token: String = "",
    var accountType: Int = 0,
    var isMember: Int = 0,
    var vip: Int = 0
)
