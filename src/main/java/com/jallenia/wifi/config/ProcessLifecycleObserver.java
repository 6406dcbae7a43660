/*
 * Relays lifecycle events from whatever owner this observer is registered with. Every handled
 * event is logged, and ON_START and ON_STOP are also turned into onForeground and onBackground
 * calls on an optional listener. ON_RESUME and ON_PAUSE only log. The single listener slot is
 * shared state: replacing it drops the previous one, and while it is null the start and stop
 * events reach only the log.
 */
package com.jallenia.wifi.config;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LogUtils;

/**
 * 监听app进出后台
 */
public final class ProcessLifecycleObserver implements LifecycleObserver {
    public static final Companion Companion = new Companion(null);

    // 前后台切换监听器接口
    public interface ForegroundListener {
        void onForeground();
        void onBackground();
    }

    /**
     * Public and nullable; it must be set before the owner starts, otherwise that start produces
     * no onForeground call.
     */
    public ForegroundListener listener;

    public final void setListener(ForegroundListener listener) {
        this.listener = listener;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume(LifecycleOwner owner) {
        // Throws at once if the owner is null, before anything is logged.
        Intrinsics.checkNotNullParameter(owner, "owner");
        LogUtils.INSTANCE.log("ProcessLifecycleObserver", "onResume");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        LogUtils.INSTANCE.log("ProcessLifecycleObserver", "onStart");
        if (listener != null) {
            listener.onForeground();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onStop(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        LogUtils.INSTANCE.log("ProcessLifecycleObserver", "onStop");
        if (listener != null) {
            listener.onBackground();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onPause(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        LogUtils.INSTANCE.log("ProcessLifecycleObserver", "onPause");
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
