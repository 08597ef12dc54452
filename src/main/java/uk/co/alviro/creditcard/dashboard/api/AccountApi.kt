/*
 * Retrofit endpoint that fetches account details, sending the caller-built Authorization header
 * and returning the body inside ResponseWrapper.
 */
package uk.co.alviro.creditcard.dashboard.api

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import uk.co.alviro.creditcard.app.api.ResponseWrapper

interface AccountApi {

    @GET("account/details")
    fun getAccountDetails(@Header("Authorization") token: String): Single<ResponseWrapper<AccountDetailApiResponse>>

}
