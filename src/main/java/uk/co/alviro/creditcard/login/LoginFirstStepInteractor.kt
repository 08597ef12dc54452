/*
 * Turns a username and password into a first-step session and stores it in the repository
 * qualified for the first login step.
 */
package uk.co.alviro.creditcard.login

import io.reactivex.Single
import javax.inject.Inject

class LoginFirstStepInteractor @Inject constructor(
        private val loginFirstStepSessionEstablisher: LoginFirstStepSessionEstablisher,
        @ForLoginFirstStepSession private val sessionRepository: SessionRepository
) {
    /**
     * putSession runs inside map, so the Single emits Unit only after the session is stored; if
     * the establisher fails, nothing is stored.
     */
    fun startLogin(username: String, password: String): Single<Unit> = loginFirstStepSessionEstablisher
            .establishSession(username, password)
            .map { sessionRepository.putSession(it) }
}
