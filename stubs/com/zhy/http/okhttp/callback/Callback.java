// Stand-in for okhttputils' Callback: turns a response into T and receives the outcome.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/** id is the request's id (requests made here carry none: 0). */
public abstract class Callback<T> {

    /** Before the request is sent, on the main thread. */
    public void onBefore(Request request, int id) {
    }

    /** Download progress, on the main thread: progress from 0 to 1, total in bytes (-1: unknown). */
    public void inProgress(float progress, long total, int id) {
    }

    /** On the call's thread, for a 2xx response. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
