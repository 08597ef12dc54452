/*
 * Builds the request headers for a first web authentication step from the session token and the
 * caller's device ID.
 */
package uk.co.alviro.creditcard.shared_usecases

import uk.co.alviro.creditcard.core.repo.AuthRepository

class GetWebFirstStepAuthHeadersUseCase(
    private val authRepository: AuthRepository,
) {

    suspend fun execute(deviceId: String): Map<String, String> {
        // The token is placed under Authorization exactly as returned, with no scheme prefix added
        // here.
        val sessionToken = authRepository.getSessionToken(true)
        return mapOf(
            "X-Mobile" to "",
            "Authorization" to sessionToken,
            "X-MOBILE-DEVICE-ID" to deviceId,
        )
    }
}
