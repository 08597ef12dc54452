/*
 * Sends a biometric sign-in for a device ID and brand name, authorised by the caller's token, and
 * reduces the reply to its success flag.
 */
package uk.co.alviro.creditcard.login.api

import io.reactivex.Single

import uk.co.alviro.creditcard.app.brand.Brand
import uk.co.alviro.creditcard.login.LoginWithBiometricEstablisher

internal class ApiLoginWithBiometricStepEstablisher(
    private val brand: Brand,
    private val loginApi: LoginApi,
    private val loginApiMapper: LoginApiMapper
) : LoginWithBiometricEstablisher {

    override fun sendBiometricLogin(
        deviceId: String,
        accessToken: String,
        tokenType: String
    ): Single<Boolean> {
        val request = loginApiMapper.mapToLoginBiometricRequest(
            deviceId,
            brand.name
        )
        // The header is built the same way as in the passcode step.
        return loginApi.sendBiometric(
            (tokenType + " " + accessToken), request
        ).map { response ->
            response.response.isSuccessful
        }
    }
}
