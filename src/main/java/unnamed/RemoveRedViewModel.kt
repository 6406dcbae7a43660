/*
 * A view model that fetches two results through launchRequest and publishes them as LiveData:
 * barrier posts to receiveGoldData and barrierProgress posts to stormData. Both send an empty
 * parameter map, and a non-success result leaves the LiveData unchanged.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.data.bean.ReceiveGoldData
import com.jallenia.base.data.bean.StormBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi

class RemoveRedViewModel : BaseViewModel<UiState<*>>() {
    val stormData = MutableLiveData<StormBean>()
    val receiveGoldData = MutableLiveData<ReceiveGoldData>()

    fun barrier(onSuccess: () -> Unit = {}) {
        launchRequest({
            execute {
                getApi().barrier(HashMap<String, String>())
            }
        }, { apiState ->
            if (apiState is Result.Success) {
                receiveGoldData.value = apiState.data
                // The callback fires only after receiveGoldData is set, and never on failure.
                onSuccess()
            }
        })
    }

    fun barrierProgress() {
        launchRequest({
            execute {
                getApi().barrierProgress(HashMap<String, String>())
            }
        }, { apiState ->
            if (apiState is Result.Success) {
                stormData.value = apiState.data
            }
        })
    }
}
