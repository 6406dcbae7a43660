/*
 * Holds the text of a feedback form, checks that both fields are filled, posts them to the
 * feedback endpoint and signals success through submitSuccess.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi

class FeedbackViewModel : BaseViewModel<BaseUiState<*>>() {

    var content: String = "" // 问题与意见
    var contact: String = "" // 联系方式

    /// 提交信息成功 Boolean
    val submitSuccess = MutableLiveData<Boolean?>()


    /**
     * Content is checked before contact, so only the first missing field gets a toast; a string of
     * spaces is not empty and passes.
     */
    private fun checkInfo() : Boolean{
        if (content.isEmpty()) {
            ToastUtils.show("请输入反馈内容")
            return false
        }
        if (contact.isEmpty()) {
            ToastUtils.show("请输入联系方式")
            return false
        }
        return true
    }

    fun submitInfo() {
        // 校验数据
        if(!checkInfo()) return

        var map = HashMap<String, String>()
        map["content"] = content
        map["contact"] = contact

        // Only a Success result sets submitSuccess to true; any other result leaves it unchanged,
        // so observers see nothing on failure.
        request({ execute { getApi().feedBack(map) } }, {
            when (it) {
                is Result.Success -> {
                    submitSuccess.value = true
                }

                else -> {
                }

            }
        })
    }
}
