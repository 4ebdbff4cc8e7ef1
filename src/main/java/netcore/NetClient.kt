package netcore

import config.ConfigManager

/**
 * Starts the network layer: the options become the settings NetworkApi builds its client with.
 * The options name no response cache, so none is set.
 */
object NetClient {
    @JvmStatic
    fun initialize(options: NetOptions) {
        ConfigManager.setConfig(
            ConfigManager.Config(
                options.baseUrl(),
                options.interceptors().toList(),
                false,
                options.connectTimeout(),
                options.readTimeout(),
                options.writeTimeout()
            )
        )
    }
}
