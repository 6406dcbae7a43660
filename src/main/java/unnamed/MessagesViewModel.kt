/*
 * Fetches the message list with an empty parameter map and publishes it through messages.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.data.bean.MessageBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi

/**
 * 消息中心
 */
class MessagesViewModel : BaseViewModel<BaseUiState<*>>() {

    val messages = MutableLiveData<List<MessageBean>>()

    fun loadMessageList() {

        request({ execute { getApi().messagesList(HashMap()) } }, {
            when (it) {
                is Result.Success -> {

                    // Only a successful response updates messages; on failure the previous list
                    // stays in place.
                    messages.value = it.data
                }
                else -> {
                }
            }
        })
    }


}
