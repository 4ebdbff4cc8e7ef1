package com.teltetra.lychee.http.core

import okhttp3.MultipartBody
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicLong

/**
 * Upload calls ([e4.Upload]) come as a [BoundCall]: its string names it, and [bindCall] with that
 * string sends the progress of its file parts to a listener.
 */
class BoundCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || annotations.none { it is e4.Upload }) return null
        val responseType = getParameterUpperBound(0, returnType as ParameterizedType)
        @Suppress("UNCHECKED_CAST")
        val next = retrofit.nextCallAdapter(this, returnType, annotations) as CallAdapter<Any, Any>
        return object : CallAdapter<Any, Call<Any>> {
            override fun responseType(): Type = responseType

            @Suppress("UNCHECKED_CAST")
            override fun adapt(call: Call<Any>): Call<Any> = BoundCall(next.adapt(call) as Call<Any>)
        }
    }
}

/** A call whose string is its own tag, handed to its upload parts before it starts. */
class BoundCall<T>(private val delegate: Call<T>) : Call<T> {
    private val tag = "upload-" + counter.incrementAndGet()

    override fun enqueue(callback: Callback<T>) {
        tagParts()
        delegate.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) = callback.onResponse(this@BoundCall, response)

            override fun onFailure(call: Call<T>, t: Throwable) = callback.onFailure(this@BoundCall, t)
        })
    }

    override fun execute(): Response<T> {
        tagParts()
        try {
            return delegate.execute()
        } finally {
            unbindCall(tag)
        }
    }

    private fun tagParts() {
        // Building the request converts the parameters, so the progress bodies exist from here.
        val body = delegate.request().body
        if (body is MultipartBody) {
            body.parts.forEach { (it.body as? ProgressRequestBody)?.tag = tag }
        } else if (body is ProgressRequestBody) {
            body.tag = tag
        }
    }

    override fun isExecuted() = delegate.isExecuted

    override fun cancel() = delegate.cancel()

    override fun isCanceled() = delegate.isCanceled

    override fun clone(): Call<T> = BoundCall(delegate.clone())

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()

    override fun toString() = tag

    private companion object {
        val counter = AtomicLong()
    }
}
