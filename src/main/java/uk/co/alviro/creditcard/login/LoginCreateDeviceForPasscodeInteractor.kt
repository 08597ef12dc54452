/*
 * Creates a device using the token from the second-step session and returns nullSessionError()
 * when none is stored; unlike the biometric path it reads no keystore session.
 */
package uk.co.alviro.creditcard.login

import io.reactivex.Single
import javax.inject.Inject

class LoginCreateDeviceForPasscodeInteractor @Inject constructor(
        @ForLoginSecondStepSession private val sessionRepository: SessionRepository,
        private val loginDeviceCreator: LoginCreateDeviceCreator
) {

    fun createDevice(): Single<Boolean> = sessionRepository.getSession()?.let { session ->
        loginDeviceCreator.createDevice(session.accessToken, session.tokenType)
    } ?: nullSessionError()
}
