package com.bravavik.android.view.video;

/** The host's ear on VideoDialogFragment: the messages its page sends back, under a key. */
public interface VideoListener {
    void onMessage(String key, String message);
}
