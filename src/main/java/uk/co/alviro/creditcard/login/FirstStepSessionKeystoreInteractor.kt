/*
 * Moves the first-step login session into keystore-backed storage, and clears both stores
 * together.
 */
package uk.co.alviro.creditcard.login

import javax.inject.Inject
import uk.co.alviro.creditcard.login.keystore.ForLoginFirstStepKeystoreSession

class FirstStepSessionKeystoreInteractor @Inject constructor(
        @ForLoginFirstStepKeystoreSession private val keyStoreSessionRepository: SessionRepository,
        @ForLoginFirstStepSession private val sessionRepository: SessionRepository
) {

    fun saveSession() {
        // With no first-step session nothing is written, and any session already in the keystore
        // repository stays.
        sessionRepository.getSession()?.let {
            keyStoreSessionRepository.putSession(it)
        }
    }

    fun clearKeyStoreSession() {
        // Clears the plain first-step session as well, so neither store keeps a session.
        sessionRepository.clearSession()
        keyStoreSessionRepository.clearSession()
    }

}
