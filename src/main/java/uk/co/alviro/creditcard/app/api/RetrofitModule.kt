/*
 * Dagger module that gives one RetrofitProvider per component, so all its users share one client
 * and base URL.
 */
package uk.co.alviro.creditcard.app.api

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class RetrofitModule {
    @Provides
    @Singleton
    fun provideRetrofitProvider(
        sslSocketFactoryCreator: SslSocketFactoryCreator,
        refreshTokenAuthenticator: RefreshTokenAuthenticator
    ): RetrofitProvider = RetrofitProvider(sslSocketFactoryCreator, refreshTokenAuthenticator)
}
