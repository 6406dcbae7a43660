package unnamed

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.data.bean.GetLuckBean
import com.jallenia.base.data.bean.LuckBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi

/** The wheel's calls: its state (luckData) and a draw's outcome (luckResult). */
class LuckWheelViewModel : BaseViewModel<UiState<*>>() {
    val luckData = MutableLiveData<LuckBean>()
    val luckResult = MutableLiveData<GetLuckBean>()

    fun loadLuckInfo() {
        launchRequest({
            execute { getApi().turntableInfo(HashMap<String, String>()) }
        }, { apiState ->
            if (apiState is Result.Success) luckData.value = apiState.data
        })
    }

    /** onFail runs when the draw brings no outcome; the server's message is shown. */
    fun drawLuck(onFail: () -> Unit = {}) {
        launchRequest({
            execute { getApi().turntableDraw(HashMap<String, String>()) }
        }, { apiState ->
            if (apiState is Result.Success) {
                luckResult.value = apiState.data
            } else {
                if (apiState is Result.Failure) ToastUtils.show(apiState.errorMsg)
                onFail()
            }
        })
    }
}
