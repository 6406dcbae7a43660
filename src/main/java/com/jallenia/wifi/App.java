/*
 * An Application that installs MultiDex as soon as its base context is attached. In onCreate it
 * creates an app-wide ViewModelStore and then runs the shared AppInitializer. It releases Glide's
 * memory caches when the system reports memory pressure.
 */
package com.jallenia.wifi;

import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.multidex.MultiDex;

import com.bumptech.glide.Glide;

import unnamed.AppInitializer;
import unnamed.AppLogger;
import kotlin.jvm.internal.Intrinsics;

public final class App extends Application implements ViewModelStoreOwner {
    public ViewModelStore mAppViewModelStore;

    public void attachBaseContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "base");
        super.attachBaseContext(context);
        // This comes after super.attachBaseContext, so the Application passed in already has its
        // base context.
        MultiDex.install(this);
    }

    /**
     * This throws if it is read before onCreate has assigned the store. The null assignment after
     * the throw call is never reached.
     */
    public ViewModelStore getViewModelStore() {
        ViewModelStore viewModelStore = this.mAppViewModelStore;
        if (viewModelStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAppViewModelStore");
            viewModelStore = null;
        }
        return viewModelStore;
    }

    public void onCreate() {
        super.onCreate();
        // The store is created before the initializer runs, so code started from onAppCreate can
        // already use it.
        this.mAppViewModelStore = new ViewModelStore();
        AppInitializer.COMPANION.getLazyInstance().onAppCreate(this);
    }

    public void onLowMemory() {
        super.onLowMemory();
        AppLogger.INSTANCE.log("onLowMemory");
        Glide.get(this).clearMemory();
    }

    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        AppLogger.INSTANCE.log("onTrimMemory");
        // When the UI is hidden, the whole memory cache is cleared. trimMemory still runs
        // afterwards for every level.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            Glide.get(this).clearMemory();
        }
        Glide.get(this).trimMemory(level);
    }
}
