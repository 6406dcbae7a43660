package com.jallenia.base.data.bean

/**
 * The answer of the point calls: points granted now (receivePoint), the new balance (point and
 * money) and the secret that doubles this grant once; status 1 means the grant was phone fragments.
 */
data class ReceiveGoldData(
    var receivePoint: Int = 0,
    var point: Int = 0,
    var money: String = "",
    var doublePointSecret: String = "",
    var accessDoublePoint: Int = 0,
    var desType: Int = 0,
    var accountType: Int = 0,
    var status: Int = 0
)
