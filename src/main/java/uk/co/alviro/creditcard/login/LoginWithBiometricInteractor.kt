/*
 * Sends a biometric login for this device. It uses the Android ID from the provider and the token
 * of the stored second-step session.
 */
package uk.co.alviro.creditcard.login

import io.reactivex.Single
import javax.inject.Inject
import uk.co.alviro.creditcard.app.AndroidIDProvider

class LoginWithBiometricInteractor @Inject constructor(
        private val loginWithBiometricEstablisher: LoginWithBiometricEstablisher,
        @ForLoginSecondStepSession private val sessionRepository: SessionRepository,
        private val androidIDProvider: AndroidIDProvider
) {

    fun sendBiometricLogin(): Single<Boolean> {
        // Falls back to getOldSession when no current session is stored. If both are null, the
        // nullSessionError() result is returned and the establisher is never called.
        val session = sessionRepository.getSession() ?: sessionRepository.getOldSession()
        return session?.let {
            loginWithBiometricEstablisher.sendBiometricLogin(
                    androidIDProvider.getAndroidID(),
                    session.accessToken,
                    session.tokenType
            )
        } ?: nullSessionError()
    }
}
