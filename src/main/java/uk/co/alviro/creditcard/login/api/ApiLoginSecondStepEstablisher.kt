/*
 * Completes the passcode step of sign-in. It builds a second-step request from the entered digits,
 * the challenge key, the client, the brand and the device's Android ID. It posts that request with
 * the caller's token and maps the unwrapped reply into a Session. The key and token arrive as
 * parameters, so they must come from earlier login calls.
 */
package uk.co.alviro.creditcard.login.api

import io.reactivex.Single

import uk.co.alviro.creditcard.app.AndroidIDProvider
import uk.co.alviro.creditcard.app.api.Client
import uk.co.alviro.creditcard.app.brand.Brand
import uk.co.alviro.creditcard.login.LoginSecondStepEstablisher
import uk.co.alviro.creditcard.login.PasscodeDigit
import uk.co.alviro.creditcard.login.Session

internal class ApiLoginSecondStepEstablisher(
    private val client: Client,
    private val brand: Brand,
    private val loginApi: LoginApi,
    private val loginApiMapper: LoginApiMapper,
    private val androidIDProvider: AndroidIDProvider
) : LoginSecondStepEstablisher {
    override fun sendPasscodeMaskChallenge(
        passcodeDetails: List<PasscodeDigit>,
        passcodeIndexesKey: String,
        accessToken: String,
        tokenType: String
    ): Single<Session> {
        val request: LoginSecondStepRequest = loginApiMapper.mapToSecondStepRequest(
            client = client,
            passcodeDigits = passcodeDetails,
            passcodeIndexesKey = passcodeIndexesKey,
            deviceId = androidIDProvider.getAndroidID(),
            brand = brand
        )
        // The Authorization value is the token type, a space, then the token, for example "Bearer
        // abc".
        return loginApi.sendPasscodeMaskChallenge((tokenType + " " + accessToken), request)
            .map { secondStepResponse ->
                loginApiMapper.mapFromSecondStepResponse(secondStepResponse.response)
            }
    }

}
