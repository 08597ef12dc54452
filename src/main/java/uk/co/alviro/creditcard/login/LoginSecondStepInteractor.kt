/*
 * Completes the second login step. It reads the first-step session, sends the passcode digits with
 * that session's token to the establisher, and stores the returned session in the separate
 * second-step repository. The first-step session must already be stored, for example by the
 * first-step interactor; otherwise the nullSessionError() result is returned and the establisher
 * is never called.
 */
package uk.co.alviro.creditcard.login

import io.reactivex.Single
import javax.inject.Inject

class LoginSecondStepInteractor @Inject constructor(
        private val loginSecondStepEstablisher: LoginSecondStepEstablisher,
        @ForLoginFirstStepSession private val firstStepSessionRepository: SessionRepository,
        @ForLoginSecondStepSession private val secondStepSessionRepository: SessionRepository
) {
    fun sendPasscodeChallenge(passcodeDetails: List<PasscodeDigit>, passcodeIndexesKey: String): Single<Session> {
        // The session is read once, when this method is called rather than when the Single is
        // subscribed, so a session stored later does not affect the returned Single.
        val session = firstStepSessionRepository.getSession()
        return if (session == null) {
            nullSessionError()
        } else {
            // doOnSuccess stores the second-step session before subscribers receive it; a failed
            // call stores nothing.
            loginSecondStepEstablisher.sendPasscodeMaskChallenge(
                    passcodeDetails,
                    passcodeIndexesKey,
                    session.accessToken,
                    session.tokenType
            ).doOnSuccess { secondStepSessionRepository.putSession(it) }
        }
    }
}
