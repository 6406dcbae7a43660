/*
 * Runs the splash screen. It decides whether to show up to a limited number of splash ads, then
 * either shows an agreement dialog or logs the user in and moves on. When AppInfo.isFirstLaunch()
 * is true, init starts ads directly; otherwise the app-config observer stores remote settings and
 * makes the same ad-or-proceed choice. loadSplashAd calls itself again from every ad callback
 * until retryCount reaches maxRetryCount, and then calls proceedToNext. The flags wasStopped and
 * proceeded let a later resume continue the flow without the user navigating or registering twice.
 */
package com.jallenia.wifi.ui.splash

import android.annotation.SuppressLint
import android.app.Dialog
import android.text.TextUtils
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.splash.TTSplashAd
import com.bytedance.msdk.api.splash.TTSplashAdListener
import com.bytedance.msdk.api.splash.TTSplashAdLoadCallback
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.data.bean.WithDrawItem
import com.jallenia.wifi.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActivitySplashBinding
import unnamed.AdConfig
import unnamed.AdSize
import unnamed.AdStore
import unnamed.AppChannel
import unnamed.AppDialogs
import unnamed.AppInfo
import unnamed.AppInitializer
import unnamed.EarnStore
import unnamed.IdiomStore
import unnamed.KeyValueStore
import unnamed.LoadingDialog
import unnamed.LogUtils
import unnamed.LoginState
import unnamed.NetworkInitializer
import unnamed.PermissionHelper
import unnamed.SplashNotifier
import unnamed.SplashNotifier.SplashAgreementListener
import unnamed.SplashViewModel
import unnamed.StatsReporter
import unnamed.ToastUtils
import unnamed.UserPrivilege
import unnamed.WithdrawConfigStore

/**
 * 启动页
 */
class SplashActivity : BaseActivity<SplashViewModel, ActivitySplashBinding>(),
    SplashAgreementListener {

    companion object {}

    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun observeViewModel() {
        // Copies each config value into its store, with fallbacks. For example, a
        // nextInsertDelaySeconds of 0 stores 1800, and a positive value is stored as is.
        viewModel.appConfigData.observe(this) { appConfig ->
            LogUtils.i("appConfig.advertising = ${appConfig.advertising}")
            AdStore.setAdvertising(appConfig.advertising)
            // An empty withdraw list from the server falls back to parsing the JSON already held
            // by WithdrawConfigStore into a list of WithDrawItem.
            if (appConfig.withdrawParams.isEmpty()) {
                WithdrawConfigStore.set(
                    Gson().fromJson(
                        WithdrawConfigStore.getJson(),
                        object : TypeToken<List<WithDrawItem>>() {}.type
                    )
                )
            } else {
                WithdrawConfigStore.set(appConfig.withdrawParams)
            }
            // Only a positive value overwrites EarnStore, so zero or a negative value keeps
            // whatever was stored before.
            if (appConfig.earnCustomerSeconds > 0)
                EarnStore.set(appConfig.earnCustomerSeconds)
            IdiomStore.setExtraRewardParams(appConfig.idiomExtraRewardParams)
            IdiomStore.setDailyLimit(appConfig.idiomDailyLimit)
            IdiomStore.setInsertDelay(
                if (appConfig.nextInsertDelaySeconds > 0) appConfig.nextInsertDelaySeconds
                else 1800
            )
            // This delay is fixed at 60 whatever the config says.
            IdiomStore.setNextDialogDelay(60)
            IdiomStore.setInfoDelay(
                if (appConfig.nextInfoDelaySeconds > 0) appConfig.nextInfoDelaySeconds
                else 60
            )
            // TextUtils.isEmpty is true for null as well as for "", so either case stores "5.88".
            IdiomStore.setNewGiftMoney(
                if (TextUtils.isEmpty(appConfig.newGiftMoney)) "5.88"
                else appConfig.newGiftMoney
            )
            // Ads load only when they are enabled and the user is neither a member nor VIP. The ad
            // chain itself ends in proceedToNext once its attempts are used up.
            if (AdStore.isEnabled() && !LoginState.isMember() && !UserPrivilege.isVip())
                loadSplashAd()
            else
                proceedToNext()
        }
        // On success the user moves on. On failure a network error dialog is shown, and its retry
        // registers again after a one-second delay.
        viewModel.touristRegistered.observe(this) { isSuccess ->
            if (isSuccess) {
                //游客账号登录成功
                viewModel.checkAndNavigate(this)
            } else {
                LoadingDialog.dismiss()
                ToastUtils.show("当前网络环境差，请重试")
                // The dialog is kept in a field so that onDestroy can dismiss it.
                networkErrorDialog = AppDialogs.showNetworkErrorDialog(this) {
                    LoadingDialog.show(this)
                    window.decorView.postDelayed({ viewModel.registerTourist() }, 1000)
                }

            }
        }
    }

    /**
     * Defers to the default behaviour of the interface.
     */
    override fun onAgreementRejected() {
        super<SplashAgreementListener>.onAgreementRejected()
    }

    override fun onReload() {
        LoadingDialog.dismiss()
        // Reloading the config runs the config observer again, which makes the ad-or-proceed
        // choice once more.
        viewModel.loadAppConfig()
    }

    override fun initView() {
        // This registration is paired with the unregister call in onDestroy.
        SplashNotifier.register(this)
    }

    override fun onNetworkRetry() {
        // When connected, the progress animation restarts and the config is requested again.
        // Otherwise only a loading dialog is shown.
        if (NetworkInitializer.isConnected()) {
            showProgressLoading()
            viewModel.loadAppConfig()
        } else {
            LoadingDialog.show(this, "网络请求中")
        }
    }

    //登录阅读协议弹窗
    private var splashDialog: Dialog? = null

    //网络异常弹窗
    private var networkErrorDialog: Dialog? = null

    override fun onDestroy() {
        super.onDestroy()
        SplashNotifier.unregister(this)
        LoadingDialog.dismiss()
        // adList holds every attempt, including ones that failed or timed out, so each one is
        // destroyed here.
        adList.forEach { it.destroy() }
        binding.adContainer.removeAllViews()
        splashDialog?.dismiss()
        networkErrorDialog?.dismiss()
    }

    /**
     * Becomes true once the screen leaves the foreground, so that the next onResume calls
     * proceedToNext.
     */
    private var wasStopped = false

    override fun onResume() {
        super.onResume()
        // Once the activity has been stopped, a later resume continues the flow, so returning
        // from whatever covered the splash does not leave the user stuck here; the flow goes on
        // only once, whether from here or from the ad callbacks.
        if (wasStopped) proceedToNext()
    }

    override fun onStop() {
        super.onStop()
        wasStopped = true
    }

    private fun isAgreementAccepted(): Boolean {
        // The stored flag defaults to false, so a missing key counts as not accepted.
        return KeyValueStore.get("is_accept_agreement", false) as Boolean
    }

    /**
     * retryCount counts ad load attempts. maxRetryCount is 2 by default and is lowered to 1 in
     * init on first launch.
     */
    private var retryCount = 0
    private var maxRetryCount = 2
    private val adList = ArrayList<TTSplashAd>(2)

    /**
     * On first launch the config is not awaited, and a single ad attempt is made at most. Any
     * other launch goes through the base init.
     */
    override fun init() {
        if (AppInfo.isFirstLaunch()) {
            if (!AdStore.isEnabled() || LoginState.isMember() || UserPrivilege.isVip()) {
                proceedToNext()
            } else {
                maxRetryCount = 1
                showProgressLoading()
                loadSplashAd()
            }
        } else super.init()
    }

    /**
     * 加载广告
     */
    private fun loadSplashAd() {
        // With maxRetryCount at 2, the first and second calls each create an ad, and the third
        // call moves on.
        if (retryCount >= maxRetryCount) {
            proceedToNext()
            return
        }
        retryCount++
        val splashAd = TTSplashAd(this, AdConfig.getSplashIds()[AppChannel.getChannel()] as String)
        adList.add(splashAd)
        // 跳过后不再重复处理关闭回调
        var adSkipped = false
        splashAd.setTTAdSplashListener(object : TTSplashAdListener { // 广告展示的生命周期回调
            override fun onAdClicked() {
            }

            override fun onAdShow() {
            }

            // Setting adSkipped stops the onAdDismiss that follows for the same ad from starting
            // yet another attempt.
            override fun onAdSkip() {
                if (!adSkipped) {
                    // The container is cleared only when another attempt remains. On the last
                    // attempt loadSplashAd goes straight to proceedToNext.
                    if (retryCount < maxRetryCount) {
                        binding.adContainer.removeAllViews()
                    }
                    loadSplashAd()
                }
                adSkipped = true
            }

            override fun onAdDismiss() {
                if (!adSkipped) {
                    if (retryCount < maxRetryCount) {
                        binding.adContainer.removeAllViews()
                    }
                    loadSplashAd()
                }
            }

            override fun onAdShowFail(adError: AdError) {
            }
        })
        // Requests a 1080×1920 splash with the 3500 ms timeout passed at the end of the call.
        splashAd.loadAd(
            AdSize.get(1080, 1920),
            object : TTSplashAdLoadCallback { // 广告加载状态的生命周期回调
                override fun onAdLoadTimeout() {
                    LogUtils.i("ad load infos: ${splashAd.adLoadInfoList}")
                    // A timeout uses up one attempt, as a failed load does.
                    loadSplashAd()
                }

                // Clears any earlier view before showing the loaded ad in the container.
                override fun onSplashAdLoadSuccess() {
                    binding.adContainer.removeAllViews()
                    splashAd.showAd(binding.adContainer)
                    LogUtils.i("ad load infos: ${splashAd.adLoadInfoList}")
                }

                override fun onSplashAdLoadFail(adError: AdError) {
                    LogUtils.e("load splash ad error : ${adError.code}, ${adError.message}")
                    LogUtils.i("ad load infos: ${splashAd.adLoadInfoList}")

                    // The listed error codes retry at once, and any other code waits 500 ms. For
                    // example, code 40043 gives 0 ms and code 1 gives 500 ms.
                    val delayMs = when (adError.code) {
                        -3, 40043, 10003, 20001 -> 0L
                        else -> 500L
                    }
                    binding.adContainer.postDelayed({ loadSplashAd() }, delayMs)
                }
            },
            3500
        ) // 设置超时判断
    }

    /**
     * Asks for phone state, storage and fine location. Whatever is granted or denied, the callback
     * then logs in or registers the tourist.
     */
    @SuppressLint("MissingPermission")
    private fun requestPermissions() {
        PermissionHelper.with(this)
            .request(
                "android.permission.READ_PHONE_STATE",
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.ACCESS_FINE_LOCATION"
            )
            .callback { _, grantedList, deniedList ->
               //读写权限授予成功
                if (grantedList.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    // The stats report is sent only when write storage was granted and
                    // is_new_user, which defaults to true, is still set.
                    if (KeyValueStore.get("is_new_user", true) as Boolean)
                        // 首次启动记录
                        StatsReporter.report()
                }
                if (LoginState.isLogin()) {
                    viewModel.checkAndNavigate(this)
                } else {
                    viewModel.registerTourist()
                }
            }
    }

    private fun markAgreementAccepted() {
        KeyValueStore.put("is_accept_agreement", true)
    }

    private fun showProgressLoading() {
        // Adds 5 to the bar each second and wraps around at 100: 95 becomes 100, then the next
        // tick reads 100, resets it to 0 and shows 5. The loop has no exit condition of its own.
        launch {
            while (true) {
                var progress = binding.loadingLayout.progressBar.progress
                if (progress >= 100) progress = 0
                binding.loadingLayout.progressBar.progress = progress + 5
                withContext(Dispatchers.Main) {
                    delay(1000)
                }
            }
        }
    }

    // Set once the flow goes on past the agreement, so a resume and the ad callbacks can't both
    // navigate or register.
    private var proceeded = false

    /**
     * The proceeded guard applies only once the agreement is accepted. Until then, every call
     * rebuilds the agreement dialog.
     */
    private fun proceedToNext() {
        if (isAgreementAccepted()) {
            if (proceeded) return
            proceeded = true
            if (LoginState.isLogin()) {
                viewModel.checkAndNavigate(this)
            } else {
                viewModel.registerTourist()
            }
        } else {
            showPrivacyAllowDialogFlow()
        }
    }

    private fun showPrivacyAllowDialogFlow() {
        // Dismisses a dialog that is still showing before replacing it, so the field only ever
        // refers to the newest one.
        if (splashDialog != null && splashDialog!!.isShowing) {
            splashDialog?.dismiss()
        }
        // Clears the ad container so that no ad stays behind the dialog.
        binding.adContainer.removeAllViews()
        // 协议处理结果判定/显示弹窗
        if (UserPrivilege.isVip()) {
            splashDialog = AppDialogs.showPrivacyAllowDialog(this, true, {
                markAgreementAccepted()
                splashDialog?.dismiss()
                AppInitializer.getInstance().initAdSdks(application)
                AppInitializer.getInstance().initUmeng(application)
                requestPermissions()
            })
        } else {
            splashDialog = AppDialogs.showPrivacyPolicyDialog(this) {
                markAgreementAccepted()
                splashDialog?.dismiss()
                requestPermissions()
            }
        }

    }
}
