package com.jallenia.base.data.bean

/**
 * One puzzle: idiomOne runs across the grid, idiomTwo down it, and they share the character at
 * idiomOneAnswerPosition of idiomOne and idiomTwoAnswerPosition of idiomTwo, which is hidden;
 * option holds four candidates for it. The counts are the user's answers so far today: all of
 * them, the correct ones, and how many are free before each answer needs a video.
 */
class IdiomGuessDetail {
    @JvmField var idiomOne: String = ""
    @JvmField var idiomTwo: String = ""
    @JvmField var idiomOneAnswerPosition: Int = 0
    @JvmField var idiomTwoAnswerPosition: Int = 0
    @JvmField var option: List<String> = emptyList()
    @JvmField var todayGuessNum: Int = 0
    @JvmField var todaySuccessNum: Int = 0
    @JvmField var freeGuessNum: Int = 0
}
