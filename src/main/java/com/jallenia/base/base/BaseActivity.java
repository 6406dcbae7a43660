package com.jallenia.base.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.msdk.api.nativead.TTNativeAd;
import com.bytedance.msdk.api.reward.TTRewardAd;
import com.bytedance.msdk.api.reward.TTRewardedAdListener;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import unnamed.AdConfig;
import unnamed.AdSize;
import unnamed.BaseViewModel;
import unnamed.NetworkInitializer;

/**
 * The screens' base: binds getLayoutId() through data binding, creates the view model named by
 * the first type argument, runs the init hooks in order and is a coroutine scope (launch) that is
 * cancelled in onDestroy. Screens that use EventBus say so in useEventBus().
 */
public abstract class BaseActivity<VM extends BaseViewModel<?>, DB extends ViewDataBinding> extends AppCompatActivity
        implements CoroutineScope {
    private final CoroutineScope scope = CoroutineScopeKt.MainScope();
    protected DB mDataBinding;
    protected VM mViewModel;

    public abstract int getLayoutId();

    public DB getMDataBinding() {
        return mDataBinding;
    }

    public DB getBinding() {
        return mDataBinding;
    }

    public DB getDataBinding() {
        return mDataBinding;
    }

    public VM getMViewModel() {
        return mViewModel;
    }

    public VM getViewModel() {
        return mViewModel;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        mDataBinding.setLifecycleOwner(this);
        mViewModel = new ViewModelProvider(this).get(BaseActivity.<VM>viewModelClass(getClass(), BaseActivity.class));
        if (useEventBus()) EventBus.getDefault().register(this);
        initParam();
        initIntentData();
        initAria();
        initView();
        initListener();
        initData();
        initAd();
        initDataObserver();
        initObservers();
        observeViewModel();
        observeData();
        init();
    }

    /** The view model class named by the first type argument that a screen gives to base. */
    @SuppressWarnings("unchecked")
    static <T> Class<T> viewModelClass(Class<?> screen, Class<?> base) {
        Type type = screen.getGenericSuperclass();
        while (!(type instanceof ParameterizedType) || ((ParameterizedType) type).getRawType() != base) {
            Class<?> raw = (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
            type = raw.getGenericSuperclass();
        }
        Type vm = ((ParameterizedType) type).getActualTypeArguments()[0];
        return (Class<T>) (vm instanceof ParameterizedType ? ((ParameterizedType) vm).getRawType() : vm);
    }

    /** With a connection the screen loads (onReload), else it waits for one (onNetworkRetry). */
    public void init() {
        if (NetworkInitializer.INSTANCE.isConnected()) onReload();
        else onNetworkRetry();
    }

    public void onReload() {
        loadData();
    }

    public void onNetworkRetry() {
    }

    public void initParam() {
    }

    public void initIntentData() {
    }

    public void initView() {
    }

    public void initListener() {
    }

    /** Registers the screen's Aria listeners (download/upload) before it starts a transfer. */
    public void initAria() {
    }

    /** Loads the screen's ads, after its data. */
    public void initAd() {
    }

    public void initData() {
    }

    public void initDataObserver() {
    }

    public void initObservers() {
    }

    public void observeViewModel() {
    }

    public void observeData() {
    }

    public void loadData() {
    }

    public boolean useEventBus() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (useEventBus()) EventBus.getDefault().unregister(this);
        CoroutineScopeKt.cancel(scope, null);
    }

    /** Plays a reward video; the listener hears it shown, its reward verified and it closed. */
    public void showRewardVideo(TTRewardedAdListener listener) {
        new TTRewardAd(this, "reward_default").showRewardAd(listener);
    }

    /** Shows the banner ad in container: a native ad through the ad SDK stand-in. */
    public void showBannerAd(ViewGroup container) {
        loadNativeAd(this, container, null);
    }

    /** A native ad in this screen's container, as showBannerAd. */
    public void loadAd(ViewGroup container) {
        showBannerAd(container);
    }

    /** Shows a native ad in container when ads are on; onClosed (may be null) runs when it is closed. */
    public static void loadNativeAd(Activity activity, ViewGroup container, Function0<Unit> onClosed) {
        if (!AdConfig.INSTANCE.isEnabled()) return;
        new TTNativeAd(activity, "native_default").loadAd(AdSize.INSTANCE.get(container.getWidth(), container.getHeight()), ad -> {
            container.removeAllViews();
            ad.render(container, onClosed);
        });
    }
}
