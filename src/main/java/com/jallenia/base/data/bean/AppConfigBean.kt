package com.jallenia.base.data.bean

/**
 * App settings from common/initialize/info. advertising is 1 when ads are on.
 */
data class AppConfigBean(
    var advertising: Int = 0,
    var withdrawParams: List<WithDrawItem> = emptyList(),
    var earnCustomerSeconds: Int = 0,
    var idiomExtraRewardParams: List<IdiomExtraRewardParams> = emptyList(),
    var idiomDailyLimit: Int = 0,
    var nextInsertDelaySeconds: Int = 0,
    var nextInfoDelaySeconds: Int = 0,
    var newGiftMoney: String = ""
) {
    /** An extra reward of rewardPoint once successGuessNum idioms are guessed in a day. */
    data class IdiomExtraRewardParams(var successGuessNum: Int = 0, var rewardPoint: Int = 0)
}
