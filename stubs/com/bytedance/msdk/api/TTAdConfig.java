/*
 * Stand-in for the GroMore/Pangle mediation ad SDK (not served; an ad service is not rebuilt).
 * A plain placeholder that lets the app's code run: no network, ads "load" at once.
 */
package com.bytedance.msdk.api;

/** The SDK's settings; the stand-in keeps only what it reads back (app id, name, privacy). */
public class TTAdConfig {
    public final String appId;
    public final String appName;
    public final TTPrivacyConfig privacyConfig;
    public final UserInfoForSegment segment;

    TTAdConfig(Builder b) {
        appId = b.appId;
        appName = b.appName;
        privacyConfig = b.privacyConfig;
        segment = b.segment;
    }

    public static class Builder {
        String appId;
        String appName;
        TTPrivacyConfig privacyConfig;
        UserInfoForSegment segment;

        public Builder appId(String v) { appId = v; return this; }
        public Builder appName(String v) { appName = v; return this; }
        public Builder openAdnTest(boolean v) { return this; }
        public Builder isPanglePaid(boolean v) { return this; }
        public Builder setPublisherDid(String v) { return this; }
        public Builder openDebugLog(boolean v) { return this; }
        public Builder usePangleTextureView(boolean v) { return this; }
        public Builder setPangleTitleBarTheme(int v) { return this; }
        public Builder allowPangleShowNotify(boolean v) { return this; }
        public Builder allowPangleShowPageWhenScreenLock(boolean v) { return this; }
        public Builder setPangleDirectDownloadNetworkType(int... v) { return this; }
        public Builder needPangleClearTaskReset(String... v) { return this; }
        public Builder setUserInfoForSegment(UserInfoForSegment v) { segment = v; return this; }
        public Builder setPrivacyConfig(TTPrivacyConfig v) { privacyConfig = v; return this; }
        public TTAdConfig build() { return new TTAdConfig(this); }
    }
}
