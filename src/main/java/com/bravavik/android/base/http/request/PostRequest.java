/*
 * Sends a POST with the parameters in the query string and a JSON body, "{}" unless setJsonBody
 * supplies another.
 */
package com.bravavik.android.base.http.request;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest extends BaseRequest<PostRequest> {
    private String jsonBody = "{}";

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest setJsonBody(String json) {
        this.jsonBody = json;
        return this;
    }

    @Override
    protected Request build() {
        // The body text is sent as given, without checking that it is JSON.
        return new Request.Builder().url(httpUrl())
                .post(RequestBody.create(MediaType.get("application/json; charset=utf-8"), jsonBody)).build();
    }
}
