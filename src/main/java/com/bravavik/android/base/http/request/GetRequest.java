/*
 * Sends a GET to the resolved URL with the collected parameters in its query string.
 */
package com.bravavik.android.base.http.request;

import okhttp3.Request;

public class GetRequest extends BaseRequest<GetRequest> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request build() {
        return new Request.Builder().url(httpUrl()).get().build();
    }
}
