/*
 * Loads account details for the current second-step login session by passing its token type and
 * access token to AccountDetailFetcher.
 */
package uk.co.alviro.creditcard.dashboard

import io.reactivex.Single

import javax.inject.Inject

import uk.co.alviro.creditcard.dashboard.api.AccountDetailFetcher
import uk.co.alviro.creditcard.login.ForLoginSecondStepSession
import uk.co.alviro.creditcard.login.SessionRepository
import uk.co.alviro.creditcard.login.nullSessionError

class FetchAccountDetailInteractor @Inject constructor(
        @ForLoginSecondStepSession private val sessionRepository: SessionRepository,
        private val accountDetailFetcher: AccountDetailFetcher
) {

    fun getAccountDetail(): Single<AccountDetail> {

        // The session is read when getAccountDetail is called, not when the Single is subscribed.
        val userSession = sessionRepository.getSession()

        // With no stored session, the returned Single carries the error from nullSessionError and
        // the fetcher is never called.
        return if (userSession == null) {
            nullSessionError()
        } else {
            val tokenType = userSession.tokenType
            val accessToken = userSession.accessToken
            accountDetailFetcher.getAccountDetail(tokenType, accessToken)
        }

    }
}
