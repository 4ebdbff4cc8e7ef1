package config

import okhttp3.Interceptor

/**
 * The settings the app's requests are made with, set once when the network starts
 * (netcore.NetClient.initialize) and read when NetworkApi builds its client.
 */
object ConfigManager {
    class Config(
        val baseUrl: String?,
        val interceptors: List<Interceptor?>?,
        val cacheEnabled: Boolean,
        val connectTimeout: Long,
        val readTimeout: Long,
        val writeTimeout: Long
    )

    @Volatile
    private var config: Config? = null

    @JvmStatic
    fun getConfig(): Config? = config

    @JvmStatic
    fun setConfig(config: Config) {
        this.config = config
    }
}
