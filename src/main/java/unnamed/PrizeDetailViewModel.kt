package unnamed

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.data.bean.LotteryDetailBean
import com.jallenia.base.data.bean.ReceiveGoldData
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi

/** One draw's detail and the user's tickets in it; joining claims a ticket from the server. */
class PrizeDetailViewModel : BaseViewModel<UiState<*>>() {
    val lotteryDetailLiveData = MutableLiveData<LotteryDetailBean>()
    val receiveGoldLiveData = MutableLiveData<ReceiveGoldData>()

    /** Tickets gained by watching videos in this draw, and the most that count. */
    var watchCount = 0
    var watchLimit = 0

    /** Loads the detail; onLoaded runs after it has been handed to the screen. */
    @JvmOverloads
    fun loadLotteryDetail(id: String, onLoaded: (() -> Unit)? = null) {
        launch({ execute { getApi().lotteryDetail(hashMapOf("lotteryId" to id)) } }, {
            if (it is Result.Success && it.data != null) {
                watchCount = it.data.videoCounts
                watchLimit = it.data.videoLimit
                lotteryDetailLiveData.value = it.data
                onLoaded?.invoke()
            } else if (it is Result.Failure) {
                ToastUtils.show(it.errorMsg)
            }
        })
    }

    fun joinLottery(id: String) {
        launch({ execute { getApi().joinLottery(hashMapOf("lotteryId" to id)) } }, {
            when (it) {
                is Result.Success -> it.data?.let { data -> receiveGoldLiveData.value = data }
                is Result.Failure -> ToastUtils.show(it.errorMsg)
                is Result.Error -> LogUtils.e(it.t.toString())
            }
        })
    }

    /** After a ticket is received: reloads the detail so the new ticket shows, then runs onShown. */
    fun receiveGold(id: String, onShown: () -> Unit) = loadLotteryDetail(id, onShown)
}
