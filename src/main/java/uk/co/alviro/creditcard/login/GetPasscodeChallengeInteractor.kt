/*
 * Fetches the passcode challenge using the token type and access token from the first-step
 * session. When no session is stored it fails the Single instead of calling the fetcher. It also
 * logs one of two exception types to Crashlytics, depending on whether the keystore repository
 * reports a returning user.
 */
package uk.co.alviro.creditcard.login

import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.Single
import javax.inject.Inject
import uk.co.alviro.creditcard.app.MissingSessionException
import uk.co.alviro.creditcard.app.MissingSessionForReturningUserException
import uk.co.alviro.creditcard.login.keystore.ForLoginFirstStepKeystoreSession

class GetPasscodeChallengeInteractor @Inject constructor(
        @ForLoginFirstStepSession private val sessionRepository: SessionRepository,
        @ForLoginFirstStepKeystoreSession private val firstStepKeystoreSession: SessionRepository,
        private val getPasscodeMaskChallengeFetcher: GetPasscodeMaskChallengeFetcher
) {

    fun getPasscodeChallenge(): Single<PasscodeChallenge> {
        // Only a non-null session reaches the fetcher; a null one falls to the run block, whose
        // return leaves getPasscodeChallenge directly.
        return sessionRepository.getSession()?.let { session ->
            getPasscodeMaskChallengeFetcher.getPasscodeDigits(
                    tokenType = session.tokenType,
                    accessToken = session.accessToken
            )
        } ?: run {
            // Crashlytics is given one exception instance and the Single carries a separate new
            // instance of the same type.
            return when (firstStepKeystoreSession.isReturningUser()) {
                true -> {
                    FirebaseCrashlytics.getInstance().recordException(MissingSessionForReturningUserException())
                    Single.error(MissingSessionForReturningUserException())
                }
                false -> {
                    FirebaseCrashlytics.getInstance().recordException(MissingSessionException())
                    Single.error(MissingSessionException())
                }
            }
        }
    }

}
