package netcore

import okhttp3.Interceptor

/**
 * What the app tells the network layer when it starts: the server, the interceptors every
 * request passes and the timeouts in seconds.
 */
interface NetOptions {
    fun baseUrl(): String

    fun interceptors(): Array<Interceptor>

    fun connectTimeout(): Long

    fun readTimeout(): Long

    fun writeTimeout(): Long

    fun isDebug(): Boolean
}
