package com.jallenia.base.base

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.bytedance.msdk.api.nativead.TTNativeAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.greenrobot.eventbus.EventBus
import unnamed.AdConfig
import unnamed.AdSize
import unnamed.BaseViewModel
import unnamed.NetworkInitializer
import java.lang.reflect.ParameterizedType

/**
 * The screens' base: binds getLayoutId() through data binding, creates the view model named by
 * the first type argument, runs the init hooks in order and owns a coroutine scope (launch)
 * cancelled in onDestroy. Screens that use EventBus say so in useEventBus().
 */
abstract class BaseActivity<VM : BaseViewModel<*>, DB : ViewDataBinding> : AppCompatActivity(),
    CoroutineScope by MainScope() {

    lateinit var mDataBinding: DB
    lateinit var mViewModel: VM

    val binding: DB
        get() = mDataBinding
    val viewModel: VM
        get() = mViewModel

    abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        mDataBinding.lifecycleOwner = this
        mViewModel = ViewModelProvider(this).get(viewModelClass())
        if (useEventBus()) EventBus.getDefault().register(this)
        initParam()
        initIntentData()
        initView()
        initListener()
        initData()
        initDataObserver()
        initObservers()
        observeViewModel()
        observeData()
        init()
    }

    @Suppress("UNCHECKED_CAST")
    private fun viewModelClass(): Class<VM> {
        var type = javaClass.genericSuperclass
        while (type !is ParameterizedType || type.rawType != BaseActivity::class.java) {
            type = ((if (type is ParameterizedType) type.rawType else type) as Class<*>).genericSuperclass
        }
        val vm = type.actualTypeArguments[0]
        return (if (vm is ParameterizedType) vm.rawType else vm) as Class<VM>
    }

    /** With a connection the screen loads (onReload), else it waits for one (onNetworkRetry). */
    open fun init() {
        if (NetworkInitializer.isConnected()) onReload() else onNetworkRetry()
    }

    open fun onReload() = loadData()

    open fun onNetworkRetry() {}

    open fun initParam() {}

    open fun initIntentData() {}

    open fun initView() {}

    open fun initListener() {}

    open fun initData() {}

    open fun initDataObserver() {}

    open fun initObservers() {}

    open fun observeViewModel() {}

    open fun observeData() {}

    open fun loadData() {}

    open fun useEventBus(): Boolean = false

    override fun onDestroy() {
        super.onDestroy()
        if (useEventBus()) EventBus.getDefault().unregister(this)
        cancel()
    }

    companion object {
        /** Shows a native ad in container when ads are on; onClosed runs when it is closed. */
        @JvmStatic
        @JvmOverloads
        fun loadNativeAd(activity: Activity, container: ViewGroup, onClosed: (() -> Unit)? = null) {
            if (!AdConfig.isEnabled()) return
            TTNativeAd(activity, "native_default").loadAd(AdSize.get(container.width, container.height)) { ad ->
                container.removeAllViews()
                ad.render(container, onClosed)
            }
        }
    }
}
