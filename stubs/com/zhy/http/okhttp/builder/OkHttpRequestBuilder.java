// Stand-in for okhttputils' OkHttpRequestBuilder: the url and tag shared by every request kind.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.HttpUrl;
import okhttp3.Request;

/** @param <T> the concrete builder, returned by the setters for chaining */
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {

    protected String url;
    protected Object tag;

    @SuppressWarnings("unchecked")
    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    /** Tag for {@link com.zhy.http.okhttp.OkHttpUtils#cancelTag}. */
    @SuppressWarnings("unchecked")
    public T tag(Object tag) {
        this.tag = tag;
        return (T) this;
    }

    /** @throws IllegalArgumentException if the url is missing or not an http(s) url */
    public abstract RequestCall build();

    protected HttpUrl httpUrl() {
        if (url == null) {
            throw new IllegalArgumentException("url is not set");
        }
        return HttpUrl.get(url);
    }

    protected Request.Builder requestBuilder(HttpUrl httpUrl) {
        Request.Builder builder = new Request.Builder().url(httpUrl);
        if (tag != null) {
            builder.tag(tag);
        }
        return builder;
    }
}
