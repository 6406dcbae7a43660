package com.jallenia.base.data.bean

/**
 * One draw's outcome: the slot (index) the server chose, what it granted (points or phone
 * fragments) and the new balance.
 */
data class GetLuckBean(
    var index: Int = 0,
    var receivePoint: Int = 0,
    var receiveMobileFragment: Int = 0,
    var point: Int = 0,
    var money: String = "",
    var mobileFragment: Int = 0
)
