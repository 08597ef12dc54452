/*
 * Exchanges a refresh token, sent together with the app's client, for a new Session through the
 * login API.
 */
package uk.co.alviro.creditcard.login.api

import io.reactivex.Single
import uk.co.alviro.creditcard.app.api.Client
import uk.co.alviro.creditcard.login.LoginRefreshTokenRefresher
import uk.co.alviro.creditcard.login.Session

class ApiLoginRefreshTokenRefresher(private val client: Client,
                                    private val loginApi: LoginApi,
                                    private val loginApiMapper: LoginApiMapper)
  : LoginRefreshTokenRefresher {

  override fun refreshToken(refreshToken: String): Single<Session> =
      loginApi.refreshToken(loginApiMapper.mapToRefreshTokenRequest(client, refreshToken))
          .map {
            // If the response body is null, !! throws and the Single fails rather than emitting a
            // Session.
            loginApiMapper.mapFromRefreshTokenResponse(it.response!!)
          }
}
