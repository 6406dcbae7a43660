/*
 * Carries a response body to callbacks; the body is null when the connection failed.
 */
package com.bravavik.android.base.http.model;

public class Response<T> {
    private final T body;

    public Response(T body) {
        this.body = body;
    }

    public T body() {
        return body;
    }
}
