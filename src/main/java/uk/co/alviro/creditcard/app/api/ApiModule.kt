/*
 * Dagger module that provides a new Client per injection from the build config's credentials.
 */
package uk.co.alviro.creditcard.app.api

import dagger.Module
import dagger.Provides
import uk.co.alviro.creditcard.BuildConfig

@Module
class ApiModule {
    @Provides
    fun provideClient(): Client = Client(BuildConfig.CLIENT_ID, BuildConfig.CLIENT_SECRET)
}
