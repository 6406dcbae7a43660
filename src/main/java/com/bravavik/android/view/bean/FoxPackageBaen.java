package com.bravavik.android.view.bean;

/**
 * The app-info lookup's answer, as far as the download manager reads it.
 */
public class FoxPackageBaen {
    private String packageName;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
