package com.bravavik.android.base.util;

import android.net.Uri;

import com.bravavik.android.base.config.FoxBaseUrl;
import com.bravavik.android.base.data.FoxBaseSdkDsmLogRspBean;
import com.bravavik.android.base.http.HttpClient;
import com.bravavik.android.base.http.callback.StringCallback;
import com.bravavik.android.base.http.model.Response;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One DSM log (the SDK's event log) of a source type, sent to the SDK server's log path.
 */
public final class DsmLogger {
    private final Map<String, String> params = new LinkedHashMap<>();

    private DsmLogger(int sourceType) {
        params.put("source_type", String.valueOf(sourceType));
        params.put("app_key", String.valueOf(DownloadUtils.getAppKey()));
    }

    public static DsmLogger forType(int sourceType) {
        return new DsmLogger(sourceType);
    }

    public DsmLogger put(String key, String value) {
        params.put(key, value);
        return this;
    }

    public DsmLogger addParams(Map<String, String> logMap) {
        params.putAll(logMap);
        return this;
    }

    /** Sends the log with the ad's DSM part, when there is one. */
    public void send(FoxBaseSdkDsmLogRspBean sdkDsmLogRsp) {
        if (sdkDsmLogRsp != null && !DownloadUtils.isEmpty(sdkDsmLogRsp.getMd())) {
            params.put("md", sdkDsmLogRsp.getMd());
        }
        HttpClient.get(FoxBaseUrl.BASE_SDK_DSM_LOG).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
            }
        });
    }

    /** Sends the log with the fields of a page's query ("?a=1&b=2"), the log's own fields first. */
    public void report(Map<String, String> logMap, String query) {
        addParams(logMap);
        Uri uri = Uri.parse("http://page/" + (query == null ? "" : query));
        for (String name : uri.getQueryParameterNames()) {
            if (!params.containsKey(name)) {
                params.put(name, uri.getQueryParameter(name));
            }
        }
        send(null);
    }
}
