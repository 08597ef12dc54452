/*
 * Contract for a biometric login call that sends a device identifier with an access token and
 * type, and reports a Boolean result.
 */
package uk.co.alviro.creditcard.login

import io.reactivex.Single

interface LoginWithBiometricEstablisher {
    fun sendBiometricLogin(deviceId: String, accessToken: String, tokenType: String): Single<Boolean>
}
