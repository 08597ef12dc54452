/*
 * Requests an authorization code with the session stored for the second login step, leaving the
 * network exchange to APIAuthorizationCodeEstablisher.
 */
package uk.co.alviro.creditcard.messaging.api

import io.reactivex.Single
import javax.inject.Inject
import uk.co.alviro.creditcard.login.ForLoginSecondStepSession
import uk.co.alviro.creditcard.login.SessionRepository
import uk.co.alviro.creditcard.login.nullSessionError

class AuthorizationCodeInteractor @Inject constructor(
    @ForLoginSecondStepSession private val sessionRepository: SessionRepository,
    private val apiAuthorizationCodeEstablisher: APIAuthorizationCodeEstablisher
) {

    fun requestAuthorizationCode(): Single<String> {
        val session = sessionRepository.getSession()
        // With no stored session, this returns nullSessionError's Single instead of calling the
        // API.
        return if (session == null) nullSessionError()
        else apiAuthorizationCodeEstablisher.getAuthorizationCode(session.accessToken, session.tokenType)
    }
}
