/*
 * Supplies the HTTP headers a web view request needs. When authentication is required, they are
 * built from the second-step login session and the device's Android ID; otherwise the map is
 * empty.
 */
package uk.co.alviro.creditcard.webview

import io.reactivex.Single
import javax.inject.Inject
import uk.co.alviro.creditcard.app.AndroidIDProvider
import uk.co.alviro.creditcard.login.ForLoginSecondStepSession
import uk.co.alviro.creditcard.login.Session
import uk.co.alviro.creditcard.login.SessionRepository

class AuthHeadersProvider @Inject constructor(
        @ForLoginSecondStepSession private val secondStepSession: SessionRepository,
        private val deviceIDProvider: AndroidIDProvider
) {
    fun getAuthHeaders(requiresAuthentication: Boolean): Single<Map<String, String>> =
            if (requiresAuthentication) {
                // Uses only the first session the repository emits. If the stream completes
                // without emitting, firstOrError makes the Single fail.
                secondStepSession.observeSession()
                        .map { session -> createAuthHeaders(session) }
                        .firstOrError()
            } else {
                Single.just(mutableMapOf())
            }

    private fun createAuthHeaders(session: Session): Map<String, String> = mutableMapOf<String, String>().apply {
        put("X-Mobile", "")
        // Type and token are joined by a space, so tokenType Bearer with token abc gives "Bearer
        // abc".
        put("Authorization", "${session.tokenType} ${session.accessToken}")
        put("X-MOBILE-DEVICE-ID", deviceIDProvider.androidID)
    }

}
