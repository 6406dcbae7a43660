/*
 * Asks the server for the lottery list on each loadLotteries call and publishes a successful
 * result through lotteryLiveData; failures show the server's message as a toast, and errors only
 * reach the log.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.data.bean.LotteryData
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi

/** The lottery list: the server's ongoing, not started and ended draws. */
class WelfareViewModel : BaseViewModel<UiState<*>>() {
    val lotteryLiveData = MutableLiveData<LotteryData>()

    fun loadLotteries() {
        launch({ execute { getApi().ongoingLotteryList(HashMap()) } }, {
            when (it) {
                is Result.Success -> it.data?.let { data -> lotteryLiveData.value = data }
                is Result.Failure -> ToastUtils.show(it.errorMsg)
                is Result.Error -> LogUtils.e(it.t.toString())
            }
        })
    }
}
