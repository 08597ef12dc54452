package uk.co.alviro.creditcard.app.api

import android.os.Build
import dagger.Lazy
import javax.inject.Inject
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import uk.co.alviro.creditcard.dashboard.FingerprintSettingInteractor
import uk.co.alviro.creditcard.dashboard.keystore.KeyStoreSessionRepository
import uk.co.alviro.creditcard.login.FingerprintAuthenticationInteractor
import uk.co.alviro.creditcard.login.ForLoginFirstStepSession
import uk.co.alviro.creditcard.login.ForLoginSecondStepSession
import uk.co.alviro.creditcard.login.RefreshTokenInteractor
import uk.co.alviro.creditcard.login.SessionRepository

/**
 * Answers a 401 by refreshing the session's token once and retrying the request with the new
 * access token. The short-life (logged-in) session is refreshed when there is one, else the
 * long-life one; the keystore copy is refreshed as well when fingerprint login is set up.
 */
class RefreshTokenAuthenticator @Inject constructor(
    private val refreshTokenInteractor: Lazy<RefreshTokenInteractor>,
    @ForLoginFirstStepSession private val longLifeSessionRepository: SessionRepository,
    @ForLoginSecondStepSession private val shortLifeSessionRepository: SessionRepository,
    @ForRefreshToken private val keyStoreSessionRepository: KeyStoreSessionRepository,
    private val fingerprintAuthenticationInteractor: FingerprintAuthenticationInteractor,
    private val fingerprintSettingInteractor: FingerprintSettingInteractor
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        // A retried request that fails again is given up, so a bad refresh token cannot loop.
        if (response.priorResponse != null) return null
        val sessionRepository =
            if (shortLifeSessionRepository.getSession() != null) shortLifeSessionRepository else longLifeSessionRepository
        val session = sessionRepository.getSession() ?: return null
        val keyStore = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            fingerprintAuthenticationInteractor.isFingerPrintAuthAvailable() &&
            fingerprintSettingInteractor.checkIfUserConfirmedFingerprintAuthentication()
        ) keyStoreSessionRepository.apply { load() } else null
        return try {
            refreshTokenInteractor.get().refreshToken(sessionRepository, keyStore, session.refreshToken).blockingGet()
            val refreshed = sessionRepository.getSession() ?: return null
            response.request.newBuilder()
                .header("Authorization", "${refreshed.tokenType} ${refreshed.accessToken}")
                .build()
        } catch (e: RuntimeException) {
            null
        }
    }
}
