// Stand-in for JetpackMvvm's BaseNetworkApi: builds one OkHttp client and the Retrofit services from what a subclass sets up.
package me.hgj.jetpackmvvm.network

import me.hgj.jetpackmvvm.network.retrofiturlmanager.RetrofitUrlManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit

abstract class BaseNetworkApi {

    abstract fun setBaseUrl(): String

    abstract fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder

    abstract fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder

    /**
     * Built once, on the first getApi. The Domain-Name switch comes first, so every interceptor
     * the subclass adds sees the request with its final URL.
     */
    private val okHttpClient: OkHttpClient by lazy {
        val builder = OkHttpClient.Builder().addInterceptor(RetrofitUrlManager.getInstance().interceptor)
        setHttpClientBuilder(builder).build()
    }

    /** A Retrofit implementation of [serviceClass] on [baseUrl], sharing the one client. */
    fun <T> getApi(serviceClass: Class<T>, baseUrl: String = setBaseUrl()): T {
        val builder = Retrofit.Builder().baseUrl(baseUrl).client(okHttpClient)
        return setRetrofitBuilder(builder).build().create(serviceClass)
    }
}
