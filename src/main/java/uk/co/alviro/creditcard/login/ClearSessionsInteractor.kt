/*
 * Clears stored login sessions, either all three repositories at once or only the second-step
 * session.
 */
package uk.co.alviro.creditcard.login

import javax.inject.Inject
import uk.co.alviro.creditcard.dashboard.keystore.KeyStoreSessionRepository

class ClearSessionsInteractor @Inject constructor(
        @ForLoginFirstStepSession private val loginFirstStepSessionRepository: SessionRepository,
        @ForLoginSecondStepSession private val loginSecondStepSessionRepository: SessionRepository,
        private val keyStoreSessionRepository: KeyStoreSessionRepository
) {

    /**
     * Clears the first-step session, the second-step session and the keystore session in that
     * order, so none of them is left behind.
     */
    fun clearLoginSessions() {
        loginFirstStepSessionRepository.clearSession()
        loginSecondStepSessionRepository.clearSession()
        keyStoreSessionRepository.clearSession()
    }

    /**
     * Leaves the first-step and keystore sessions in place.
     */
    fun clearLoginSecondStepSession() {
        loginSecondStepSessionRepository.clearSession()
    }
}
