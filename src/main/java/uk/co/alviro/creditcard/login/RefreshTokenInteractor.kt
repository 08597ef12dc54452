/*
 * Exchanges a refresh token for a new session. The session is written to the repository the caller
 * passes in and, when one is given, to a key-store repository. Both writes happen inside map, so
 * Unit is emitted only after them, and a failed refresh writes nothing.
 */
package uk.co.alviro.creditcard.login

import io.reactivex.Single
import javax.inject.Inject
import uk.co.alviro.creditcard.dashboard.keystore.KeyStoreSessionRepository

class RefreshTokenInteractor @Inject constructor(
        private val refreshTokenRefresher: LoginRefreshTokenRefresher
) {

    fun refreshToken(
            sessionRepository: SessionRepository,
            keyStoreSessionRepository: KeyStoreSessionRepository?,
            refreshToken: String
    ): Single<Unit> {
        return refreshTokenRefresher.refreshToken(refreshToken)
                .map {
                    // Skipped when the key-store repository is null. Otherwise initForEncrypt is
                    // called before each putSession, so the key store is prepared every time a
                    // refreshed session is written.
                    keyStoreSessionRepository?.run {
                        initForEncrypt()
                        putSession(it)
                    }
                    sessionRepository.putSession(it)
                }
    }
}
