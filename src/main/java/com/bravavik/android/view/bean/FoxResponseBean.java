/*
 * Holds one ad's exposure and click report links, plus two nested parts: the ad SDK answer and the
 * DSM log part, which DsmLogger.send adds as "md". Only getters are present, and any field left
 * unfilled stays null.
 */
package com.bravavik.android.view.bean;

import com.bravavik.android.base.data.FoxBaseAdvertSdkRspBean;
import com.bravavik.android.base.data.FoxBaseSdkDsmLogRspBean;

/**
 * An ad answer of the SDK server; DataBean is the ad.
 */
public class FoxResponseBean {
    public static class DataBean {
        private String reportExposureUrl;
        private String reportClickUrl;
        private FoxBaseAdvertSdkRspBean advertSdkRsp;
        private FoxBaseSdkDsmLogRspBean sdkDsmLogRsp;

        public String getReportExposureUrl() {
            return reportExposureUrl;
        }

        public String getReportClickUrl() {
            return reportClickUrl;
        }

        public FoxBaseAdvertSdkRspBean getAdvertSdkRsp() {
            return advertSdkRsp;
        }

        public FoxBaseSdkDsmLogRspBean getSdkDsmLogRsp() {
            return sdkDsmLogRsp;
        }
    }
}
