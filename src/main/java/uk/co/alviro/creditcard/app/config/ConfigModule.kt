/*
 * Dagger module providing one ConfigProvider per component, so every injection point shares the
 * same in-memory config.
 */
package uk.co.alviro.creditcard.app.config

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ConfigModule {

    @Provides
    @Singleton
    fun provideConfigProvider(configRepository: ConfigRepository): ConfigProvider {
        return ConfigProvider(configRepository)
    }
}
