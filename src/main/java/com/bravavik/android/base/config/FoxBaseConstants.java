package com.bravavik.android.base.config;

public final class FoxBaseConstants {
    /** AES key (16 bytes) that crash reports are encrypted with. */
    public static final String KEY_SECRET = "fox3sdk7crash2k9";

    private FoxBaseConstants() {
    }
}
