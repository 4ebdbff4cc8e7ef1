package com.teltetra.lychee.http.core

import httpconfig.HttpConfig
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/**
 * The transfer layer's client: one Retrofit for uploads and downloads, built when the network
 * starts, with the app's interceptor (its token and refresh handling).
 */
object HttpCore {
    lateinit var retrofit: Retrofit
        private set

    @JvmStatic
    fun init(config: HttpConfig, interceptor: Interceptor) {
        val client = OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
            .readTimeout(config.readTimeout, TimeUnit.SECONDS)
            .writeTimeout(config.writeTimeout, TimeUnit.SECONDS)
            .build()
        retrofit = Retrofit.Builder()
            .baseUrl(config.baseUrl)
            .client(client)
            // Callbacks run on the thread that finished the call: a download's callback streams
            // the body into its file, which must not happen on the main thread.
            .callbackExecutor(Executor { it.run() })
            .addCallAdapterFactory(BoundCallAdapterFactory())
            .addConverterFactory(TransferConverterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /** A request whose response (of [modelClass]) goes to the callback set on it. */
    @JvmStatic
    fun <T> newRequest(modelClass: Class<T>): HttpRequest<T> = HttpRequest(modelClass)
}
