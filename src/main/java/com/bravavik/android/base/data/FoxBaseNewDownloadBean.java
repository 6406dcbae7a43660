/*
 * Wraps one download for the dialogs. The slot and tm ids and the DSM log part are kept as given,
 * while the app details come from the ad's download answer, each falling back to null (or 0 for
 * the style) when there is no answer. The download URL prefers the answer's own URL over the one
 * passed in.
 */
package com.bravavik.android.base.data;

import java.io.Serializable;

/**
 * One app download as the download dialogs show it. The URL given is used when the ad's answer
 * names none.
 */
public class FoxBaseNewDownloadBean implements Serializable {
    private final String url;
    private final String slotId;
    private final String tmId;
    private final FoxBaseAdvertSdkRspBean advertSdkRsp;
    private final FoxBaseSdkDsmLogRspBean sdkDsmLogRsp;

    public FoxBaseNewDownloadBean(String url, String slotId, String tmId, FoxBaseAdvertSdkRspBean advertSdkRsp,
                                  FoxBaseSdkDsmLogRspBean sdkDsmLogRsp) {
        this.url = url;
        this.slotId = slotId;
        this.tmId = tmId;
        this.advertSdkRsp = advertSdkRsp;
        this.sdkDsmLogRsp = sdkDsmLogRsp;
    }

    /**
     * A null or empty answer URL counts as absent, so an answer with downloadUrl "" returns the
     * constructor's url.
     */
    public String getUrl() {
        if (advertSdkRsp != null && advertSdkRsp.getDownloadUrl() != null && !advertSdkRsp.getDownloadUrl().isEmpty()) {
            return advertSdkRsp.getDownloadUrl();
        }
        return url;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getTmId() {
        return tmId;
    }

    public FoxBaseSdkDsmLogRspBean getSdkDsmLogRsp() {
        return sdkDsmLogRsp;
    }

    public String getPackageName() {
        return advertSdkRsp == null ? null : advertSdkRsp.getPackageName();
    }

    public String getAppIconUri() {
        return advertSdkRsp == null ? null : advertSdkRsp.getAppIconUri();
    }

    public String getApplicationName() {
        return advertSdkRsp == null ? null : advertSdkRsp.getApplicationName();
    }

    public String getTitle() {
        return advertSdkRsp == null ? null : advertSdkRsp.getTitle();
    }

    public String getDesc() {
        return advertSdkRsp == null ? null : advertSdkRsp.getDesc();
    }

    public int getStyleControl() {
        // 0 is returned without an answer, the same value an answer with no styleControl holds.
        return advertSdkRsp == null ? 0 : advertSdkRsp.getStyleControl();
    }
}
