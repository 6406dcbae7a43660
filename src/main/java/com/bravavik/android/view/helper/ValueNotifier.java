/*
 * Process-wide notifier: setValue stores a key, value and URL, then calls every registered
 * listener whose registration key appears inside that URL. Listeners live in a static map keyed by
 * registration key, so getInstance, register, unregister and clear all act on the same shared set.
 */
package com.bravavik.android.view.helper;

import com.bravavik.android.base.util.DownloadUtils;
import com.bravavik.android.base.util.crash.CrashReporter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ValueNotifier<T> {
    private volatile static ValueNotifier instance;
    private String key;
    private T value;
    private String url;
    /**
     * Holds one listener per key, so registering a key again replaces the earlier listener.
     */
    private static HashMap<Object, ValueListener> listeners = new HashMap<>();
    public static synchronized ValueNotifier getInstance() {
        if (null == instance) {
            instance = new ValueNotifier();
        }
        return instance;
    }

    /**
     * Removes the entry by key whenever a non-null listener is passed, without comparing it to the
     * listener stored under that key.
     */
    public void unregister(String key, ValueListener listener) {
        try {
            if (null != listeners && listeners.size() > 0) {
                if (listeners.containsKey(key) && null != listener) {
                    listeners.remove(key);
                }
            }
        }catch (Exception e){
            CrashReporter.reportError(e);e.printStackTrace();
        }

    }
    /**
     * Listeners receive the key passed here, not their own registration key.
     */
    public void setValue(String key, T value, String url) {
        this.key = key;
        this.value = value;
        this.url = url;
        notifyListeners(url);
    }
    public void clear() {
        try {
            if (null != listeners) {
                listeners.clear();
            }
        }catch (Exception e){
            CrashReporter.reportError(e);e.printStackTrace();
        }

    }
    public void register(String key, ValueListener listener) {
        try {
            if (null != listeners && null != listener) {
                listeners.put(key, listener);
            }
        }catch (Exception e){
            CrashReporter.reportError(e);e.printStackTrace();
        }

    }
    // 通知所有 key 包含在 url 中的监听者
    private void notifyListeners(String url) {
        try {
            if(DownloadUtils.isEmpty(url)){
                return;
            }
            if ( null != listeners && listeners.size() != 0) {
                Iterator iter = listeners.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    String listenerKey = (String) entry.getKey();
                    if (url.contains(listenerKey)) {
                        ValueListener listener = (ValueListener) entry.getValue();
                        if (null != listener) {
                            listener.update(key, value);
                        }
                    }
                }
            }
        }catch (Exception e){
            CrashReporter.reportError(e);e.printStackTrace();
        }

    }
}
