// Stand-in for okhttputils' RequestCall: runs one built request and reports to a Callback.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The call runs on OkHttp's dispatcher. onBefore, inProgress, onResponse and onError reach the
 * callback on the main thread; parseNetworkResponse runs on the call's thread. A response whose
 * code is not 2xx, a cancelled call and a failed parse all end in onError.
 */
public class RequestCall {

    /** Requests made here carry no id of their own. */
    private static final int NO_ID = 0;

    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    public void execute(Callback<?> callback) {
        run(callback);
    }

    private <R> void run(Callback<R> callback) {
        OkHttpUtils utils = OkHttpUtils.getInstance();
        utils.runOnMain(() -> callback.onBefore(request, NO_ID));
        Call call = utils.getOkHttpClient().newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                utils.runOnMain(() -> callback.onError(call, e, NO_ID));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (call.isCanceled()) {
                        throw new IOException("Canceled");
                    }
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code() + " " + r.message());
                    }
                    R result = callback.parseNetworkResponse(r, NO_ID);
                    utils.runOnMain(() -> callback.onResponse(result, NO_ID));
                } catch (Exception e) {
                    utils.runOnMain(() -> callback.onError(call, e, NO_ID));
                }
            }
        });
    }
}
