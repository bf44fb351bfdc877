// Stand-in for okhttputils' Callback: parses a response off the main thread, then reports the result or the error on it.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    public abstract T parseNetworkResponse(Response response) throws Exception;

    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(T response);

    // Download progress (0..1) of total bytes, on the main thread.
    public void inProgress(float progress, long total) {
    }
}
