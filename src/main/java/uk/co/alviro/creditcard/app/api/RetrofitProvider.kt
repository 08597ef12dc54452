package uk.co.alviro.creditcard.app.api

import com.squareup.moshi.Moshi
import javax.inject.Inject
import okhttp3.OkHttpClient
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import uk.co.alviro.creditcard.BuildConfig
import uk.co.alviro.creditcard.app.persistence.ThreeTenJsonAdapter

/**
 * Holds the Retrofit instance the APIs are created from. It starts on the built-in base URL and
 * is rebuilt when the fetched config names another one; 401 answers go to the refresh token
 * authenticator.
 */
class RetrofitProvider @Inject constructor(
    private val sslSocketFactoryCreator: SslSocketFactoryCreator,
    private val refreshTokenAuthenticator: RefreshTokenAuthenticator
) {
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .sslSocketFactory(sslSocketFactoryCreator.socketFactory, sslSocketFactoryCreator.trustManager)
            .authenticator(refreshTokenAuthenticator)
            .build()
    }

    private val moshi: Moshi = Moshi.Builder()
        .add(LocalDateTime::class.java, ThreeTenJsonAdapter(LocalDateTime::class.java, DateTimeFormatter.ISO_LOCAL_DATE_TIME))
        .build()

    private var retrofit: Retrofit? = null
    private var baseUrl: String = BuildConfig.BASE_URL

    @Synchronized
    fun get(): Retrofit = retrofit ?: Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()
        .also { retrofit = it }

    @Synchronized
    fun changeBaseUrl(url: String) {
        if (url != baseUrl) {
            baseUrl = if (url.endsWith("/")) url else "$url/"
            retrofit = null
        }
    }
}
