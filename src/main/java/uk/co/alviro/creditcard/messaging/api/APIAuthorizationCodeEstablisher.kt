/*
 * Exchanges an access token for an authorization code through LoginApi, sending tokenType and
 * token joined by one space.
 */
package uk.co.alviro.creditcard.messaging.api

import io.reactivex.Single
import javax.inject.Inject
import uk.co.alviro.creditcard.login.api.LoginApi
import uk.co.alviro.creditcard.login.api.LoginApiMapper

class APIAuthorizationCodeEstablisher @Inject constructor(
    private val loginApi: LoginApi,
    private val loginApiMapper: LoginApiMapper
) {

    fun getAuthorizationCode(token: String, tokenType: String): Single<String> =
        loginApi.getAuthorizationCode("$tokenType $token", loginApiMapper.mapToAuthorizationCode()).map {
            // If the response is not a ChatAuthCodeResponse, the cast throws and the Single fails
            // with that error.
            loginApiMapper.mapFromAuthorizationCodeResponse(it.response as ChatAuthCodeResponse)
        }
}
