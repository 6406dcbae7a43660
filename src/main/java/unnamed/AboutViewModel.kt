package unnamed

import androidx.lifecycle.MutableLiveData

/** The settings screen's account state: logout clears the stored login and reports it. */
class AboutViewModel : BaseViewModel<BaseUiState<*>>() {
    val loginStatus = MutableLiveData<Boolean>()

    fun logout() {
        LoginState.logout()
        loginStatus.value = true
    }
}
