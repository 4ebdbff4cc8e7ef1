/*
 * Implements IUpdateHttpService on top of OkHttpUtils. GET and POST requests pass the response
 * body as a string to the caller's callback. Downloads write a file and report start, progress,
 * success and errors along the way. Parameters become a sorted string map for query and form
 * requests, while POST can instead send them as a JSON body; jsonMode picks this once per
 * instance. Downloads are tagged by url so that cancelDownload can stop them.
 */
package app.network;

import androidx.annotation.NonNull;

import app.common.GsonHolder;
import app.common.Logger;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.TreeMap;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

public class OkHttpRequester implements IUpdateHttpService {

    /**
     * Fixed at construction. When true, asyncPost sends param as a JSON body; otherwise it sends
     * form fields. GET ignores it.
     */
    public final boolean jsonMode;

    /**
     * Defaults to form-encoded POST bodies.
     */
    public OkHttpRequester() {
        this(false);
    }

    public OkHttpRequester(boolean json) {
        jsonMode = json;
    }

    @Override
    public void asyncGet(@NonNull String url,
                  @NonNull Map<String, Object> param,
                  @NonNull Callback callback) {
        ((GetBuilder) OkHttpUtils.get().url(url)).params(toStringParams(param)).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onError(e);
                // Only GET errors are logged, and only after the callback has been told.
                Logger.log("aaa", e.fillInStackTrace().toString());
            }
        });
    }

    @Override
    public void asyncPost(@NonNull String url,
                  @NonNull Map<String, Object> param,
                  @NonNull Callback callback) {
        OkHttpRequestBuilder<?> builder;
        if (jsonMode) {
            // The map is serialized as is, unlike the form branch, which first passes the values
            // through toStringParams.
            String json = GsonHolder.INSTANCE.getGson().toJson(param);
            builder = OkHttpUtils.postString().url(url)
                    .content(json)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"));
        } else {
            builder = ((PostFormBuilder) OkHttpUtils.post().url(url)).params(toStringParams(param));
        }
        builder.build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onError(e);
            }
        });
    }

    @Override
    public void download(@NonNull String url,
                  @NonNull String targetDir,
                  @NonNull String fileName,
                  @NonNull DownloadCallback callback) {
        // The request is tagged with its url, so cancelDownload(url) cancels it. Two downloads of the same url
        // share that tag and are cancelled together.
        OkHttpUtils.get()
                .url(url)
                .tag(url)
                .build()
                .execute(new FileCallBack(targetDir, fileName) {

                    @Override
                    public void onResponse(File response, int id) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        callback.onProgress(progress, total);
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        // The superclass hook runs first, then the caller learns that the download
                        // has started.
                        super.onBefore(request, id);
                        callback.onStart();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onError(e);
                    }
                });
    }

    @Override
    public void cancelDownload(@NonNull String url) {
        // Cancels every pending request tagged with this url; in this class only download sets
        // such tags.
        OkHttpUtils.getInstance().cancelTag(url);
    }


    /**
     * Copies param into a TreeMap, so keys come out in natural String order and each value becomes
     * its toString(). A null value or a null key throws NullPointerException. Example: {b=2,
     * a=true} becomes {a="true", b="2"}.
     */
    public final Map<String, String> toStringParams(Map<String, Object> param) {
        Map<String, String> params = new TreeMap<>();
        Set<Entry<String, Object>> entrySet = param.entrySet();
        for (Entry<String, Object> entry : entrySet) {
            params.put(entry.getKey(), entry.getValue().toString());
        }
        return params;
    }
}
