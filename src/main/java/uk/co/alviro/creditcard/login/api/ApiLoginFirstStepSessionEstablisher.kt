/*
 * Starts a login from a username and password, packing them with the app's client and brand into
 * the first-step request, and maps the response to a Session.
 */
package uk.co.alviro.creditcard.login.api

import io.reactivex.Single
import uk.co.alviro.creditcard.app.api.Client
import uk.co.alviro.creditcard.app.brand.Brand
import uk.co.alviro.creditcard.login.LoginFirstStepSessionEstablisher
import uk.co.alviro.creditcard.login.Session

class ApiLoginFirstStepSessionEstablisher(private val client: Client,
                                          private val brand: Brand,
                                          private val loginApi: LoginApi,
                                          private val loginApiMapper: LoginApiMapper)
  : LoginFirstStepSessionEstablisher {

  override fun establishSession(username: String, password: String): Single<Session> {
    val loginFirstStepRequest = loginApiMapper.mapToFirstStepRequest(client = client,
        brand = brand,
        username = username,
        password = password)

    return loginApi.startLogin(loginFirstStepRequest)
        .map {
          // A missing response body makes !! throw, which map turns into an error on the returned
          // Single.
          loginApiMapper.mapFromFirstStepResponse(it.response!!)
        }
  }

}
