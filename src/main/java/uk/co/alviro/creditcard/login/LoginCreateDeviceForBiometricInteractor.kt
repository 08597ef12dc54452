/*
 * Creates a device for biometric login from the keystore session, so biometric sign-in needs no
 * fresh first-step login. The session is also copied into the second-step repository before the
 * device creator is called.
 */
package uk.co.alviro.creditcard.login

import io.reactivex.Single
import javax.inject.Inject
import uk.co.alviro.creditcard.dashboard.keystore.KeyStoreSessionRepository

class LoginCreateDeviceForBiometricInteractor @Inject constructor(
        private val keyStoreSessionRepository: KeyStoreSessionRepository,
        @ForLoginSecondStepSession private val sessionRepository: SessionRepository,
        private val loginDeviceCreator: LoginCreateDeviceCreator
) {

    /**
     * The current keystore session is preferred and getOldSession is tried only when it is null;
     * if both are null, nullSessionError() is returned and nothing is stored.
     */
    fun createDevice(): Single<Boolean> = (keyStoreSessionRepository.getSession() ?: keyStoreSessionRepository.getOldSession())?.let { session ->
        sessionRepository.putSession(session)
        loginDeviceCreator.createDevice(session.accessToken, session.tokenType)
    } ?: nullSessionError()
}
