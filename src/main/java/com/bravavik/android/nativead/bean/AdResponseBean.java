/*
 * Holds one ad's four links: the activity page, the click and exposure report links, and the
 * image. Each is stored and returned as is, with no checks, so any of them may be null.
 */
package com.bravavik.android.nativead.bean;

/** A native ad answer of the SDK server; DataBean is the ad and the URLs a page asks for. */
public class AdResponseBean {
    /**
     * Static, so it can be created without an AdResponseBean; Ad wraps one of these.
     */
    public static class DataBean {
        private String activityUrl;
        private String reportClickUrl;
        private String reportExposureUrl;
        private String imageUrl;

        public String getActivityUrl() {
            return activityUrl;
        }

        public void setActivityUrl(String activityUrl) {
            this.activityUrl = activityUrl;
        }

        public String getReportClickUrl() {
            return reportClickUrl;
        }

        public void setReportClickUrl(String reportClickUrl) {
            this.reportClickUrl = reportClickUrl;
        }

        public String getReportExposureUrl() {
            return reportExposureUrl;
        }

        public void setReportExposureUrl(String reportExposureUrl) {
            this.reportExposureUrl = reportExposureUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
