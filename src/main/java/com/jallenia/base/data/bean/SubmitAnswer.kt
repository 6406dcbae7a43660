package com.jallenia.base.data.bean

/**
 * The verdict on an answer: success is 1 when it was right, and pointInfo then holds the points
 * granted; each idiom's meaning (desc) and origin (source).
 */
class SubmitAnswer {
    @JvmField var success: Int = 0
    @JvmField var pointInfo: ReceiveGoldData? = null
    @JvmField var idiomOneDesc: String = ""
    @JvmField var idiomOneSource: String = ""
    @JvmField var idiomTwoDesc: String = ""
    @JvmField var idiomTwoSource: String = ""
}
