/*
 * Dagger module that supplies ConfigApi by having the Retrofit instance from RetrofitProvider
 * create an implementation of the interface.
 */
package uk.co.alviro.creditcard.splash.api

import dagger.Module
import dagger.Provides
import uk.co.alviro.creditcard.app.api.RetrofitProvider

@Module
class ConfigApiModule {

    @Provides
    fun provideConfigApi(retrofitProvider: RetrofitProvider): ConfigApi =
            retrofitProvider.get().create(ConfigApi::class.java)
}
