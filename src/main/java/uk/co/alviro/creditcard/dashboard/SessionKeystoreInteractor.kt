/*
 * Copies the current in-memory second-step session into the key-store session repository.
 */
package uk.co.alviro.creditcard.dashboard

import javax.inject.Inject

import uk.co.alviro.creditcard.dashboard.keystore.KeyStoreSessionRepository
import uk.co.alviro.creditcard.login.ForLoginSecondStepSession
import uk.co.alviro.creditcard.login.SessionRepository

class SessionKeystoreInteractor @Inject constructor(
    private val keyStoreSessionRepository: KeyStoreSessionRepository,
    @ForLoginSecondStepSession private val memorySessionRepository : SessionRepository) {

    /**
     * Does nothing when no session is held, so calling it before login leaves the key store
     * unchanged.
     */
    fun saveSession() {
        memorySessionRepository.getSession()?.let {
            keyStoreSessionRepository.putSession(it)
        }
    }
}
