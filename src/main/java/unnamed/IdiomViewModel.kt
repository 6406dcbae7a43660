/*
 * Runs the idiom game's server requests through launchRequest, each wrapped in execute, and turns
 * each Result into a LiveData value, a callback or a toast. loadData stores the day's counts in
 * IdiomProgress before publishing the puzzle, so the limit helpers read the same numbers the
 * screen shows. A successful submitAnswer publishes the verdict and then reloads the puzzle.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.data.bean.IdiomExtraRewardBean
import com.jallenia.base.data.bean.IdiomGuessDetail
import com.jallenia.base.data.bean.ReceiveGoldData
import com.jallenia.base.data.bean.SubmitAnswer
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi

/** The idiom game's server calls; the day's counts go to IdiomProgress with each puzzle. */
class IdiomViewModel : BaseViewModel<UiState<*>>() {
    /**
     * Screens observe these. The two error LiveData are only ever set to true here.
     */
    val guessDetailData = MutableLiveData<IdiomGuessDetail>()
    val submitAnswerData = MutableLiveData<SubmitAnswer>()
    val submitErrorData = MutableLiveData<Boolean>()
    val extraRewardData = MutableLiveData<IdiomExtraRewardBean>()
    val extraRewardError = MutableLiveData<Boolean>()
    val receiveGoldData = MutableLiveData<ReceiveGoldData>()

    /** Loads the user's current puzzle. */
    fun loadData() {
        // The empty map sends no parameters. Setting a LiveData value is only allowed on the main
        // thread, so launchRequest must run this lambda there.
        launchRequest({ execute { getApi().idiomGuessDetail(HashMap()) } }, { result ->
            if (result is Result.Success && result.data != null) {
                // The counts are updated before the LiveData, so an observer that calls
                // isDailyLimitReached or getAnswerTimesText sees the new numbers.
                IdiomProgress.update(result.data)
                guessDetailData.value = result.data
            } else {
                showFailure(result)
            }
        })
    }

    /** Sends the picked character; the verdict is followed by the next puzzle. */
    fun submitAnswer(answer: String) {
        launchRequest({ execute { getApi().submitAnswer(hashMapOf("answer" to answer)) } }, { result ->
            if (result is Result.Success && result.data != null) {
                submitAnswerData.value = result.data
                // The reload follows only a successful submit. A failure keeps the current puzzle
                // and just sets submitErrorData, without a toast.
                loadData()
            } else {
                submitErrorData.value = true
            }
        })
    }

    /**
     * With no limit stored, getIdiomTimes gives 0, so even 0 answers reads as reached. With a
     * limit of 10, 5 answers gives false and 10 gives true.
     */
    fun isDailyLimitReached(): Boolean = IdiomProgress.todayAnswerNum >= IdiomStore.getIdiomTimes()

    /**
     * With 2 free answers, counts 0 and 1 give true, so the first two answers need no video and
     * the third does.
     */
    fun canAnswerWithoutVideo(): Boolean = IdiomProgress.todayAnswerNum < IdiomProgress.freeAnswerNum

    /** The answers left today. */
    fun getAnswerTimesText(): String = (IdiomStore.getIdiomTimes() - IdiomProgress.todayAnswerNum).coerceAtLeast(0).toString()

    /**
     * Unlike loadData, a failure here both shows a toast and sets extraRewardError.
     */
    fun requestExtraReward() {
        launchRequest({ execute { getApi().idiomExtraRewardStatus(HashMap()) } }, { result ->
            if (result is Result.Success && result.data != null) {
                extraRewardData.value = result.data
            } else {
                showFailure(result)
                extraRewardError.value = true
            }
        })
    }

    /** Claims extra-reward tier level (from 1); onFail runs when the server refuses or fails. */
    fun receiveExtraReward(level: Int, onReceived: (ReceiveGoldData?) -> Unit, onFail: () -> Unit) {
        // Success counts even when data is null, so onReceived must accept null. The level is sent
        // as text, so level 2 sends "2".
        launchRequest({ execute { getApi().receiveExtraRewardPoint(hashMapOf("level" to level.toString())) } }, { result ->
            if (result is Result.Success) {
                onReceived(result.data)
            } else {
                showFailure(result)
                onFail()
            }
        })
    }

    /** Doubles the grant behind secret; onDoubled gets the new grant. */
    fun receiveDoublePoint(secret: String, onDoubled: (ReceiveGoldData?) -> Unit) {
        // Same endpoint as receiveDoubleReward but without desType. A failure only shows a toast;
        // there is no failure callback.
        launchRequest({ execute { getApi().receiveDoublePoint(hashMapOf("doublePointSecret" to secret)) } }, { result ->
            if (result is Result.Success) onDoubled(result.data) else showFailure(result)
        })
    }

    /** Doubles the grant behind secret after a video; the new grant goes to receiveGoldData. */
    fun receiveDoubleReward(secret: String, desType: Int) {
        // desType is sent as its decimal text alongside the secret. Here a Success with null data
        // counts as a failure and shows a toast.
        val params = hashMapOf("doublePointSecret" to secret, "desType" to desType.toString())
        launchRequest({ execute { getApi().receiveDoublePoint(params) } }, { result ->
            if (result is Result.Success && result.data != null) receiveGoldData.value = result.data else showFailure(result)
        })
    }

    /**
     * A Failure shows the server's errorMsg. Any other non-success, including a Success with null
     * data from loadData, shows the fixed network message.
     */
    private fun showFailure(result: Result<*>) =
        ToastUtils.show(if (result is Result.Failure) result.errorMsg else "网络连接失败，请检查网络")
}
