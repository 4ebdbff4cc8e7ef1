package com.teltetra.lychee.http.core

import httpconfig.HttpConfig
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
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
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
