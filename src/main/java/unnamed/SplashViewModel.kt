/*
 * A splash-screen view model that registers a tourist login, loads the app configuration once, and
 * then moves the activity on. registerTourist saves login info on success and posts true or false
 * to touristRegistered. loadAppConfig falls back to a default config on a non-success result, so
 * appConfigData still gets a value when the request does not succeed.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.jallenia.base.data.bean.AppConfigBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import com.jallenia.wifi.ui.main.MainActivity

class SplashViewModel : BaseViewModel<UiState<*>>() {

    val touristRegistered = MutableLiveData<Boolean>()
    val appConfigData = MutableLiveData<AppConfigBean>()
    // 仅请求一次
    private var configRequested = false

    fun registerTourist() {
        launchRequestWithError({
            val params = HashMap<String, String>().apply {
                put("model", Build.MODEL)
                put("realChannel", UserPrivilege.realChannel())
            }
            execute {
                getApi().doRegisterTourist(params)
            }
        }, { apiState ->
            when (apiState) {
                is Result.Success -> {
                    LoginState.saveLoginInfo(apiState.data)
                    touristRegistered.value = true
                }
                else -> {
                    touristRegistered.value = false
                }
            }
        }, {
            // The error callback also posts false, so observers get an answer on this path as
            // well.
            touristRegistered.value = false
        })
    }

    fun loadAppConfig() {
        if (configRequested) return
        // The flag is set before the request starts, so later calls are dropped even if this
        // request fails; a failure gives the fallback config rather than a retry.
        configRequested = true
        launchRequest({
            execute {
                getApi().getAppConfig(HashMap<String, String>())
            }
        }, { apiState ->
            when (apiState) {
                is Result.Success -> {
                    appConfigData.value = apiState.data
                }
                else -> {
                    // 请求失败时使用默认配置
                    appConfigData.value = AppConfigBean().apply { advertising = 1 }
                }
            }
        })
    }

    fun navigateToMain(activity: Activity) {
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()
        activity.overridePendingTransition(
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
    }

    fun checkAndNavigate(activity: Activity) {
        // On the first launch the flag is cleared and the activity only finishes, without opening
        // MainActivity; later launches go through navigateToMain.
        if (StatsReporter.isFirstLaunch()) {
            StatsReporter.setFirstLaunch(false)
            activity.finish()
            activity.overridePendingTransition(
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
        } else {
            navigateToMain(activity)
        }
    }
}
