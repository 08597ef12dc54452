/*
 * Registers this device with the login API and reduces the response to a Boolean. The request
 * carries the Android ID, OS and app versions, model, display resolution and a fixed brand. The
 * call is authorised by the token type and token joined with a space.
 */
package uk.co.alviro.creditcard.login.api

import android.os.Build
import io.reactivex.Single
import javax.inject.Inject
import uk.co.alviro.creditcard.BuildConfig
import uk.co.alviro.creditcard.app.AndroidIDProvider
import uk.co.alviro.creditcard.app.DisplayResolutionProvider
import uk.co.alviro.creditcard.login.LoginCreateDeviceCreator

class ApiLoginCreateDeviceCreator @Inject constructor(private val loginApi: LoginApi,
                                                      private val loginApiMapper: LoginApiMapper,
                                                      private val androidIDProvider: AndroidIDProvider,
                                                      private val displayResolutionProvider: DisplayResolutionProvider)
  : LoginCreateDeviceCreator {

  /**
   * The parameters come as token then tokenType, but the credential puts the type first: tokenType
   * "T" and token "abc" give "T abc".
   */
  override fun createDevice(token: String, tokenType: String): Single<Boolean> =
      loginApi.createDevice("$tokenType $token",
          loginApiMapper.mapToCreateDeviceRequest(
              androidIDProvider.getAndroidID(),
              androidIDProvider.getAndroidID(),
              osVariant = "Android",
              osVersion = "${Build.VERSION.RELEASE}",
              appBuildVersion = BuildConfig.VERSION_CODE.toString(),
              appReleaseVersion = "2.0.14",
              deviceModel = Build.MODEL,
              display = displayResolutionProvider.getDisplayResolution(),
              brand = "aqua"))
          .map {
            // A null response body makes !! throw inside map, so the Single errors instead of
            // emitting.
            loginApiMapper.mapFromCreateResponse(it.response!!)
          }

}
