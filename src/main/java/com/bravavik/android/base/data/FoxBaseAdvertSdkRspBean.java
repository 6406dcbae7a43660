package com.bravavik.android.base.data;

import java.io.Serializable;

/**
 * The download part of an ad's answer: the app to download and how the dialog presents it.
 */
public class FoxBaseAdvertSdkRspBean implements Serializable {
    private String downloadUrl;
    private String packageName;
    private String appIconUri;
    private String applicationName;
    private String title;
    private String desc;
    private int styleControl;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppIconUri() {
        return appIconUri;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public int getStyleControl() {
        return styleControl;
    }
}
