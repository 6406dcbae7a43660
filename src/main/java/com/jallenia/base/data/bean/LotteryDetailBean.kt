package com.jallenia.base.data.bean

/**
 * lottery/lotteryDetail: one draw and the user's part in it. lotteryTime is the start time while
 * the draw has not started, else the draw time. joined: 0 not started, 1 not joined, 2 joined.
 * videoCounts tickets came from videos, at most videoLimit.
 */
data class LotteryDetailBean(
    var id: String = "",
    var lotteryTitle: String = "",
    var lotteryImage: String = "",
    var lotteryPrice: String = "",
    var lotteryTimeDesc: String = "",
    var phaseNumber: Int = 0,
    var winnerNumber: Int = 0,
    var lotteryTime: Long = 0,
    var joined: Int = 0,
    var videoCounts: Int = 0,
    var videoLimit: Int = 0,
    var ticketList: List<String> = emptyList()
)
