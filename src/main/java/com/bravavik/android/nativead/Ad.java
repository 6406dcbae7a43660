package com.bravavik.android.nativead;

import com.bravavik.android.nativead.bean.AdResponseBean;

/** A native ad: the ad the server answered with, whose URLs its page asks for (getActInfo). */
public class Ad {
    private final AdResponseBean.DataBean data;

    public Ad(AdResponseBean.DataBean data) {
        this.data = data;
    }

    public AdResponseBean.DataBean getData() {
        return data;
    }
}
