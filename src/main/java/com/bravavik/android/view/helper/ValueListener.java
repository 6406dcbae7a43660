/*
 * Callback that ValueNotifier invokes with the key and value last set on it.
 */
package com.bravavik.android.view.helper;

public interface ValueListener<T> {
    void update(String key, T value);
}
