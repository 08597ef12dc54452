/*
 * Requests the passcode mask challenge, sending the token type and access token joined by a space
 * as the call's credential, and maps the response body to a PasscodeChallenge.
 */
package uk.co.alviro.creditcard.login.api

import io.reactivex.Single
import uk.co.alviro.creditcard.login.GetPasscodeMaskChallengeFetcher
import uk.co.alviro.creditcard.login.PasscodeChallenge

class ApiGetPasscodeMaskChallengeFetcher(private val loginApi: LoginApi,
                                         private val loginApiMapper: LoginApiMapper)
  : GetPasscodeMaskChallengeFetcher {

  override fun getPasscodeDigits(tokenType: String, accessToken: String): Single<PasscodeChallenge> =
      loginApi.getPasscodeMaskChallenge("$tokenType $accessToken")
          .map {
            loginApiMapper.mapFromGetPasscodeResponse(it.response!!)
          }
}
