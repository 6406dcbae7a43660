package com.bravavik.android.base.http.callback;

import com.bravavik.android.base.http.model.Response;

public abstract class StringCallback {
    public abstract void onSuccess(Response<String> response);

    /** A failed connection or a non-2xx answer. */
    public void onError(Response<String> response) {
    }
}
