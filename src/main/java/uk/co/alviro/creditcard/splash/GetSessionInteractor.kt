/*
 * Copies sessions held in keystore-backed repositories into the session repositories used by the
 * login steps.
 */
package uk.co.alviro.creditcard.splash

import javax.inject.Inject
import uk.co.alviro.creditcard.dashboard.keystore.KeyStoreSessionRepository
import uk.co.alviro.creditcard.login.ForLoginFirstStepSession
import uk.co.alviro.creditcard.login.ForLoginSecondStepSession
import uk.co.alviro.creditcard.login.Session
import uk.co.alviro.creditcard.login.SessionRepository
import uk.co.alviro.creditcard.login.keystore.ForLoginFirstStepKeystoreSession

class GetSessionInteractor @Inject constructor(
    @ForLoginFirstStepSession private val sessionRepository: SessionRepository,
    @ForLoginFirstStepKeystoreSession private val firstStepKeystoreSession: SessionRepository,
    @ForLoginSecondStepSession private val secondStepSessionRepository: SessionRepository,
    private val keystoreSession: KeyStoreSessionRepository
) {

    /**
     * Reads the first-step keystore session and, if one exists, also puts it into the first-step
     * repository; returns null without writing otherwise.
     */
    fun getSession(): Session? = firstStepKeystoreSession.getSession()?.also { sessionRepository.putSession(it) }

    /**
     * Same as getSession, but reads getOldSession from the keystore repository.
     */
    fun getOldSession(): Session? = firstStepKeystoreSession.getOldSession()?.also { sessionRepository.putSession(it) }

    /**
     * Returns nothing, and does nothing when the keystore repository has no session.
     */
    fun restoreSecondStepSessionRepository() {
        keystoreSession.getSession()?.also { secondStepSessionRepository.putSession(it) }
    }
}
