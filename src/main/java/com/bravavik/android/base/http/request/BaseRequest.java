/*
 * Base of the GET and POST requests. The URL is resolved through FoxBaseUrl at construction, query
 * parameters are collected in insertion order, and execute() sends the subclass's built Request on
 * the shared OkHttp client. The outcome is posted to the main thread: onSuccess for 2xx answers,
 * onError for failures and other codes.
 */
package com.bravavik.android.base.http.request;

import android.os.Handler;
import android.os.Looper;

import com.bravavik.android.base.config.FoxBaseUrl;
import com.bravavik.android.base.http.HttpClient;
import com.bravavik.android.base.http.callback.StringCallback;
import com.bravavik.android.base.http.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * The self type R lets params() return the subclass so that calls chain.
 */
public abstract class BaseRequest<R extends BaseRequest<R>> {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();

    protected BaseRequest(String url) {
        // The property is read here once, so setting a local server later doesn't redirect this
        // request.
        this.url = FoxBaseUrl.resolve(url);
    }

    /** Adds query parameters. */
    @SuppressWarnings("unchecked")
    public R params(Map<String, String> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return (R) this;
    }

    protected HttpUrl httpUrl() {
        // HttpUrl.get throws IllegalArgumentException for a URL it can't parse, and build() runs
        // inside execute.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.addQueryParameter(param.getKey(), param.getValue());
        }
        return builder.build();
    }

    protected abstract Request build();

    public void execute(final StringCallback callback) {
        HttpClient.getOkHttpClient().newCall(build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, new Response<String>(null), false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                // The body is read to a String on OkHttp's thread, so the main thread only
                // receives text; an error answer's body is passed along too.
                String body = response.body() == null ? null : response.body().string();
                deliver(callback, new Response<>(body), response.isSuccessful());
            }
        });
    }

    private static void deliver(final StringCallback callback, final Response<String> response, final boolean success) {
        // A null callback still sends the request; its answer is dropped.
        if (callback == null) {
            return;
        }
        mainHandler.post(() -> {
            if (success) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
        });
    }
}
