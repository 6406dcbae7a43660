package com.bravavik.android.base.data;

import java.io.Serializable;

/**
 * The DSM log part of an ad's answer: the coded "md" that every DSM log of that ad carries.
 */
public class FoxBaseSdkDsmLogRspBean implements Serializable {
    private String md;

    public String getMd() {
        return md;
    }
}
