/*
 * Refreshes the login session's tokens, and decides from the API level and the fingerprint
 * settings whether the key-store session repository takes part.
 */
package uk.co.alviro.creditcard.dashboard

import android.os.Build

import io.reactivex.Single

import javax.inject.Inject

import uk.co.alviro.creditcard.app.api.ForRefreshToken
import uk.co.alviro.creditcard.dashboard.keystore.KeyStoreSessionRepository
import uk.co.alviro.creditcard.login.FingerprintAuthenticationInteractor
import uk.co.alviro.creditcard.login.ForLoginSecondStepSession
import uk.co.alviro.creditcard.login.RefreshTokenInteractor
import uk.co.alviro.creditcard.login.SessionRepository

class WebviewRefreshTokenInteractor @Inject constructor(
    @ForLoginSecondStepSession private val shortLifeSessionRepository : SessionRepository,
    @ForRefreshToken private val keyStoreSessionRepository: KeyStoreSessionRepository,
    private val fingerprintAuthenticationInteractor: FingerprintAuthenticationInteractor,
    private val fingerprintSettingInteractor: FingerprintSettingInteractor,
    private val refreshTokenInteractor: RefreshTokenInteractor) {

    fun refreshToken(): Single<Unit> {
        val session = shortLifeSessionRepository.getSession()
        val refreshToken = session?.refreshToken ?: ""
        // The key-store repository is used only on API 23 (M) or later, when fingerprint
        // authentication is available and the user has confirmed it; otherwise null is passed in
        // its place.
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                fingerprintAuthenticationInteractor.isFingerPrintAuthAvailable() &&
                fingerprintSettingInteractor.checkIfUserConfirmedFingerprintAuthentication() -> {
                // load is called before the repository is handed to RefreshTokenInteractor; in
                // both branches the refresh token itself comes from the short-life session.
                keyStoreSessionRepository.load()
                refreshTokenInteractor.refreshToken(shortLifeSessionRepository, keyStoreSessionRepository, refreshToken)
            }
            else -> refreshTokenInteractor.refreshToken(shortLifeSessionRepository, null, refreshToken)
        }
    }
}
