package com.jallenia.base.data.bean

/** lottery/ongoingLotteryList: the draws under way, those not started yet and those ended. */
data class LotteryData(
    var ongoingLotteryVoList: List<LotteryItem> = emptyList(),
    var notStartLotteryVoList: List<LotteryItem> = emptyList(),
    var endLotteryVoList: List<LotteryItem> = emptyList()
) {
    /** One draw in the list; type is set by the screen: 0 not started, 1 ongoing, 2 ended. */
    data class LotteryItem(
        var id: String = "",
        var lotteryTitle: String = "",
        var lotteryImage: String = "",
        var lotteryPrice: String = "",
        var lotteryTimeDesc: String = "",
        var type: Int = 0
    )
}
