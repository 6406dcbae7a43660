package com.jallenia.base.data.bean

/**
 * The wheel's state from turntable/info: draws left today, draws to be had now, seconds until the
 * next draw (timeSlot) and the phone fragments collected.
 */
data class LuckBean(
    var todayLeftNumber: Int = 0,
    var remainNumber: Int = 0,
    var timeSlot: Int = 0,
    var mobileFragment: Int = 0
)
