package unnamed

import com.jallenia.base.data.bean.IdiomGuessDetail

/** The user's idiom answers today, as the server last counted them. */
object IdiomProgress {
    var todayCorrectNum = 0
    var todayAnswerNum = 0
    var freeAnswerNum = 0

    fun update(detail: IdiomGuessDetail) {
        todayCorrectNum = detail.todaySuccessNum
        todayAnswerNum = detail.todayGuessNum
        freeAnswerNum = detail.freeGuessNum
    }
}
