/*
 * At startup, configures two HTTP layers, HttpCore and NetClient, each with an interceptor from
 * NetHelper, so their requests carry the stored token and go through its 401 and 511 handling.
 */
package com.velritor.commonlibrary.init

import android.content.Context
import androidx.startup.Initializer
import com.teltetra.lychee.http.core.HttpCore
import httpconfig.HttpConfig
import netcore.NetClient
import netcore.NetOptions
import okhttp3.Interceptor
import res.RString

/**
 * desc :网络请求初始化
 */
class NetInitializer : Initializer<Unit> {

    /**
     * HttpCore.init is called before NetClient.initialize. Each NetHelper.interceptor() call builds a new
     * instance, so the two do not share one.
     */
    fun init(context: Context) {
        HttpCore.init(HttpConfig(context), NetHelper.interceptor())
        NetClient.initialize(NetConfig(context))
    }

    override fun create(context: Context) {
        init(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    /**
     * Options for NetClient: connect, read and write timeouts of 30 each, a base URL from the
     * base_url string resource, and debug off. Each interceptors() call returns a fresh array
     * holding a new interceptor.
     */
    private class NetConfig(val context: Context) : NetOptions {
        override fun connectTimeout(): Long = 30L

        override fun interceptors(): Array<Interceptor> = arrayOf(NetHelper.interceptor())

        override fun baseUrl(): String = context.resources.getString(RString.base_url)

        override fun readTimeout(): Long = 30L

        override fun isDebug(): Boolean = false

        override fun writeTimeout(): Long = 30L
    }
}
