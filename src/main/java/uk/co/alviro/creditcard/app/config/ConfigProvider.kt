/*
 * Caches config in memory in front of ConfigRepository. set writes to both, and get reads memory
 * first, then falls back to storage.
 */
package uk.co.alviro.creditcard.app.config

import javax.inject.Inject

class ConfigProvider @Inject constructor(private val configRepository: ConfigRepository) {

    private var config: Config? = null

    fun set(remoteConfig: Config) {
        config = remoteConfig
        configRepository.putConfig(remoteConfig)
    }

    fun get(): Config {
        // Propagates KeyNotFoundException when nothing is stored.
        return config ?: configRepository.getConfig().also {
            config = it
        }
    }
}
