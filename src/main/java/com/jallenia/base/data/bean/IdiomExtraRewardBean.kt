package com.jallenia.base.data.bean

/** One character per extra-reward tier of today: '1' when claimed, '0' when not. */
class IdiomExtraRewardBean {
    @JvmField var idiomExtraRewardStatus: String = ""
}
