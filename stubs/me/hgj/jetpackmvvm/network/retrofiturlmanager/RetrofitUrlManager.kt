// Stand-in for the RetrofitUrlManager bundled with JetpackMvvm: sends a request that names a domain in its Domain-Name header to the URL put under that name.
package me.hgj.jetpackmvvm.network.retrofiturlmanager

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

class RetrofitUrlManager private constructor() {

    private val domains = ConcurrentHashMap<String, HttpUrl>()

    /** Rewrites requests that carry a Domain-Name header; others pass unchanged. */
    internal val interceptor = Interceptor { chain -> chain.proceed(switchDomain(chain.request())) }

    /** Requests whose Domain-Name header is [domainName] go to the scheme, host and port of [domainUrl] from now on. */
    fun putDomain(domainName: String, domainUrl: String?) {
        domains[domainName] = requireNotNull(domainUrl) { "domainUrl cannot be null" }.toHttpUrl()
    }

    private fun switchDomain(request: Request): Request {
        val name = request.header(DOMAIN_NAME) ?: return request
        val target = domains[name] ?: throw IOException("no URL was put for domain \"$name\"")
        val url = request.url.newBuilder()
            .scheme(target.scheme)
            .host(target.host)
            .port(target.port)
            .build()
        return request.newBuilder().removeHeader(DOMAIN_NAME).url(url).build()
    }

    companion object {
        private const val DOMAIN_NAME = "Domain-Name"
        private val instance = RetrofitUrlManager()

        @JvmStatic
        fun getInstance(): RetrofitUrlManager = instance
    }
}
