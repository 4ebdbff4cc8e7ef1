// Stand-in for JetpackMvvm's CacheInterceptor: with no network, answers requests from the HTTP cache instead.
package me.hgj.jetpackmvvm.network.interceptor

import android.net.ConnectivityManager
import me.hgj.jetpackmvvm.base.appContext
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

class CacheInterceptor : Interceptor {

    /** Offline, a request takes a cached answer up to 7 days old, or fails with 504 when there is none. */
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        if (!isNetworkConnected()) {
            val offline = CacheControl.Builder().onlyIfCached().maxStale(7, TimeUnit.DAYS).build()
            request = request.newBuilder().cacheControl(offline).build()
        }
        return chain.proceed(request)
    }

    @Suppress("DEPRECATION")
    private fun isNetworkConnected(): Boolean {
        val manager = appContext.getSystemService(ConnectivityManager::class.java) ?: return true
        return manager.activeNetworkInfo?.isConnected == true
    }
}
