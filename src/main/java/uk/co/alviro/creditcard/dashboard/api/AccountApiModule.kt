/*
 * Dagger module that builds the AccountApi implementation from the Retrofit instance supplied by
 * RetrofitProvider.
 */
package uk.co.alviro.creditcard.dashboard.api

import dagger.Module
import dagger.Provides
import uk.co.alviro.creditcard.app.api.RetrofitProvider

@Module
class AccountApiModule {

    @Provides
    fun provideAccountApi(retrofitProvider: RetrofitProvider): AccountApi = retrofitProvider.get().create(AccountApi::class.java)

}
