/*
 * Starts the application in two stages. onAppCreate first stores the context, starts networking,
 * registers a receiver for clock ticks and date changes, and observes the process lifecycle. Only
 * if the stored agreement flag is true does it start the ad SDKs and analytics. The single
 * instance is created lazily through Companion.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.bravavik.android.base.util.FoxBaseUtils;
import com.jallenia.base.receiver.TimeChangeBroadcastReceiver;
import com.jallenia.wifi.config.ProcessLifecycleObserver;
import com.umeng.commonsdk.UMConfigure;

/**
 * The application's start-up: the context holder, network watch, clock receiver and process
 * lifecycle observer at once; the ad SDKs and analytics only once the user has accepted the
 * privacy agreement.
 */
public final class AppInitializer {
    public static final Companion COMPANION = new Companion();
    private static AppInitializer instance;

    /**
     * getLazyInstance is synchronized on the one Companion object, so concurrent first calls still
     * create a single AppInitializer.
     */
    public static final class Companion {
        public synchronized AppInitializer getLazyInstance() {
            if (instance == null) instance = new AppInitializer();
            return instance;
        }
    }

    public static AppInitializer getInstance() {
        return COMPANION.getLazyInstance();
    }

    public void onAppCreate(Application app) {
        // The context is set first, so anything started after it can read BaseInitializer.context.
        // Reading that lateinit field before it is set throws.
        BaseInitializer.INSTANCE.setContext(app);
        NetworkInitializer.INSTANCE.init();
        // ACTION_TIME_TICK arrives every minute and is delivered only to receivers registered in
        // code like this one.
        IntentFilter clock = new IntentFilter(Intent.ACTION_TIME_TICK);
        clock.addAction(Intent.ACTION_DATE_CHANGED);
        app.registerReceiver(new TimeChangeBroadcastReceiver(), clock);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new ProcessLifecycleObserver());
        // The flag defaults to false. So on a first launch, before acceptance, neither initAdSdks
        // nor initUmeng runs here.
        if ((Boolean) KeyValueStore.INSTANCE.get("is_accept_agreement", false)) {
            initAdSdks(app);
            initUmeng(app);
        }
    }

    public void initAdSdks(Context context) {
        FoxBaseUtils.init(context);
        AdManager.INSTANCE.initAds(context);
    }

    public void initUmeng(Context context) {
        // The channel passed is the one AppChannel reports, so analytics data is grouped by
        // publish channel.
        UMConfigure.init(context, "app_key", AppChannel.INSTANCE.getChannel(), 1, "");
    }
}
