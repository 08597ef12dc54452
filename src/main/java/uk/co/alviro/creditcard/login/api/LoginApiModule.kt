/*
 * Dagger module that supplies the login network components. Each provider turns the
 * RetrofitProvider's Retrofit into a LoginApi through createLoginApi. It then wraps that LoginApi
 * in an Api* implementation together with the shared LoginApiMapper and whatever Client, Brand or
 * device providers that implementation takes. The provider methods carry no scope annotation here,
 * so each injection builds a new implementation and a new LoginApi.
 */
package uk.co.alviro.creditcard.login.api

import dagger.Module
import dagger.Provides
import uk.co.alviro.creditcard.app.AndroidIDProvider
import uk.co.alviro.creditcard.app.DisplayResolutionProvider
import uk.co.alviro.creditcard.app.api.Client
import uk.co.alviro.creditcard.app.api.RetrofitProvider
import uk.co.alviro.creditcard.app.brand.Brand
import uk.co.alviro.creditcard.login.GetPasscodeMaskChallengeFetcher
import uk.co.alviro.creditcard.login.LoginCreateDeviceCreator
import uk.co.alviro.creditcard.login.LoginFirstStepSessionEstablisher
import uk.co.alviro.creditcard.login.LoginRefreshTokenRefresher
import uk.co.alviro.creditcard.login.LoginSecondStepEstablisher
import uk.co.alviro.creditcard.login.LoginWithBiometricEstablisher
import uk.co.alviro.creditcard.messaging.api.APIAuthorizationCodeEstablisher

@Module
class LoginApiModule {
    /**
     * Client and Brand are passed in because the mapper needs both to build the first-step
     * request.
     */
    @Provides
    fun provideLoginFirstStepSessionEstablisher(
        client: Client,
        brand: Brand,
        retrofitProvider: RetrofitProvider,
        loginApiMapper: LoginApiMapper
    ): LoginFirstStepSessionEstablisher =
        ApiLoginFirstStepSessionEstablisher(client, brand, createLoginApi(retrofitProvider), loginApiMapper)

    /**
     * Takes no Client or Brand, since mapping the challenge response needs neither.
     */
    @Provides
    fun provideGetPasscodeChallengeFetcher(
        retrofitProvider: RetrofitProvider,
        loginApiMapper: LoginApiMapper
    ): GetPasscodeMaskChallengeFetcher =
        ApiGetPasscodeMaskChallengeFetcher(createLoginApi(retrofitProvider), loginApiMapper)

    /**
     * Also receives AndroidIDProvider, because the second-step request carries a deviceId.
     */
    @Provides
    fun provideLoginSecondStepEstablisher(
        client: Client,
        brand: Brand,
        retrofitProvider: RetrofitProvider,
        loginApiMapper: LoginApiMapper,
        androidIDProvider: AndroidIDProvider
    ): LoginSecondStepEstablisher =
            ApiLoginSecondStepEstablisher(
                client,
                brand,
                createLoginApi(retrofitProvider),
                loginApiMapper,
                androidIDProvider
            )

    /**
     * Takes no Client, since the biometric request holds only a device id and a brand name.
     */
    @Provides
    fun provideLoginWithBiometricEstablisher(
        brand: Brand,
        retrofitProvider: RetrofitProvider,
        loginApiMapper: LoginApiMapper
    ): LoginWithBiometricEstablisher =
        ApiLoginWithBiometricStepEstablisher(brand, createLoginApi(retrofitProvider), loginApiMapper)

    /**
     * Takes no Brand, since the refresh request holds only the client id, the client secret and
     * the token.
     */
    @Provides
    fun provideLoginRefreshTokenRefresher(
        client: Client,
        retrofitProvider: RetrofitProvider,
        loginApiMapper: LoginApiMapper
    ): LoginRefreshTokenRefresher =
        ApiLoginRefreshTokenRefresher(client, createLoginApi(retrofitProvider), loginApiMapper)

    /**
     * Gets both device providers because the create-device request needs a device id and a display
     * string.
     */
    @Provides
    fun provideLoginDeviceCreator(
        retrofitProvider: RetrofitProvider,
        loginApiMapper: LoginApiMapper,
        androidIDProvider: AndroidIDProvider,
        displayResolutionProvider: DisplayResolutionProvider
    ): LoginCreateDeviceCreator {
        return ApiLoginCreateDeviceCreator(createLoginApi(retrofitProvider), loginApiMapper, androidIDProvider, displayResolutionProvider)
    }

    /**
     * Retrofit.create builds a LoginApi from the interface's annotations. The method is private
     * and not a provider, so LoginApi itself is not put into the graph.
     */
    private fun createLoginApi(retrofitProvider: RetrofitProvider): LoginApi =
        retrofitProvider.get().create(LoginApi::class.java)

    /**
     * Builds the concrete messaging class directly on top of the login API, rather than binding it
     * to an interface as the other providers do.
     */
    @Provides
    fun provideAuthorizationCode(
        retrofitProvider: RetrofitProvider,
        loginApiMapper: LoginApiMapper
    ): APIAuthorizationCodeEstablisher =
        APIAuthorizationCodeEstablisher(createLoginApi(retrofitProvider), loginApiMapper)
}
