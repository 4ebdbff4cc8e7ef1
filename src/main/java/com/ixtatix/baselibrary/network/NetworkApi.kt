/*
 * Supplies one lazily created instance that sets up the base network API's OkHttp and Retrofit
 * builders from ConfigManager.getConfig(). The client gets a 100 MB disk cache, a cookie jar
 * persisted to SharedPreferences, the config's interceptors, an optional cache interceptor, a
 * logging interceptor, and timeouts that fall back to 10 seconds. Retrofit gets a plain Gson
 * converter. The config must be non-null when these builders run, or the !! operators throw.
 */
package com.ixtatix.baselibrary.network

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.gson.GsonBuilder
import config.ConfigManager
import me.hgj.jetpackmvvm.base.appContext
import me.hgj.jetpackmvvm.network.BaseNetworkApi
import me.hgj.jetpackmvvm.network.interceptor.CacheInterceptor
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit

class NetworkApi : BaseNetworkApi() {
    companion object {
        // 单例
        val INSTANCE: NetworkApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NetworkApi() }
    }

    /**
     * Fallback timeouts in seconds, used only when the matching config value is exactly 0.
     */
    private val connectTimeoutSeconds: Int = 10
    private val readTimeoutSeconds: Int = 10
    private val writeTimeoutSeconds: Int = 10

    // 延迟初始化 CookieJar
    val cookieJar: PersistentCookieJar by lazy {
        // Built on first access, so appContext must be ready by then; after that the same jar is
        // reused each time the client builder is set up.
        PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(appContext))
    }

    /** 日志拦截器 */
    fun createLoggingInterceptor(): HttpLoggingInterceptor {
        // No level is set, and OkHttp's default level is NONE, so as built here it logs nothing.
        return HttpLoggingInterceptor()
    }

    override fun setBaseUrl(): String {
        // Both the config and its baseUrl are force-unwrapped, so a missing one throws
        // NullPointerException.
        return ConfigManager.getConfig()!!.baseUrl!!
    }

    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        // 配置缓存
        val cacheSize = 100L * 1024L * 1024L  // 100 MB
        // A new Cache object over app_cache in the app cache directory is made on each call of
        // this method.
        val cacheFile = File(appContext.cacheDir, "app_cache")
        val cache = Cache(cacheFile, cacheSize)
        builder.cache(cache)

        // 配置 cookieJar
        builder.cookieJar(cookieJar)
        
        // 获取 ConfigManager 配置
        val config = ConfigManager.getConfig()!!
        
        // 添加自定义拦截器
        config.interceptors?.forEach { interceptor ->
            if (interceptor != null) {
                // Application interceptors run in the order added: config ones first, then the
                // cache interceptor, then logging, so logging sees the request after the others
                // have changed it.
                builder.addInterceptor(interceptor)
            }
        }
        
        // 配置缓存拦截器
        if (config.cacheEnabled) {
            builder.addInterceptor(CacheInterceptor())
        }
        
        // 添加日志拦截器
        builder.addInterceptor(createLoggingInterceptor())

        // 配置超时时间（配置为 0 时使用默认值）
        builder.connectTimeout(
            if (config.connectTimeout == 0L) connectTimeoutSeconds.toLong() else config.connectTimeout,
            TimeUnit.SECONDS
        )
        // Zero means unset: readTimeout 0 gives 10 s, while 30 gives 30 s; any other value goes to
        // OkHttp as is.
        builder.readTimeout(
            if (config.readTimeout == 0L) readTimeoutSeconds.toLong() else config.readTimeout,
            TimeUnit.SECONDS
        )
        builder.writeTimeout(
            if (config.writeTimeout == 0L) writeTimeoutSeconds.toLong() else config.writeTimeout,
            TimeUnit.SECONDS
        )

        // 设置错误重试
        builder.retryOnConnectionFailure(true)
        return builder
    }

    override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder {
        builder.addConverterFactory(GsonConverterFactory.create(
            GsonBuilder()
            .create()))
        return builder
    }
}
