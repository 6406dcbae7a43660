package com.bravavik.android.base.config;

/**
 * The SDK server's fixed URLs. When the system property "app.server.url" holds a base URL (the
 * local stand-in server), resolve() sends these URLs there, keeping their paths.
 */
public final class FoxBaseUrl {
    public static final String BASE_URL = "https://sdk-api.bravavik.example/";
    /** App info (package name, name, icon) of an ad's app; the id is appended. */
    public static final String BASE_SDK_URL_GG_INFO = BASE_URL + "sdk/gg/info?id=";
    public static final String BASE_SDK_REPORTCRASH = BASE_URL + "sdk/report/crash";
    public static final String BASE_SDK_DSM_LOG = BASE_URL + "sdk/log/dsm";

    private FoxBaseUrl() {
    }

    public static String resolve(String url) {
        String local = System.getProperty("app.server.url");
        if (local == null || local.isEmpty() || url == null || !url.startsWith(BASE_URL)) {
            return url;
        }
        return (local.endsWith("/") ? local : local + "/") + url.substring(BASE_URL.length());
    }
}
