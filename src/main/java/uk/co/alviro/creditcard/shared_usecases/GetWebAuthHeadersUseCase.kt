/*
 * Builds ordered headers for web requests: an empty X-Mobile, the session token as Authorization,
 * and the caller's device id.
 */
package uk.co.alviro.creditcard.shared_usecases

import uk.co.alviro.creditcard.core.repo.AuthRepository

class GetWebAuthHeadersUseCase(
	private val authRepository: AuthRepository,
) {
	suspend fun execute(deviceUuid: String): Map<String, String> {
		val token = authRepository.getSessionToken(false)

		return linkedMapOf(
			"X-Mobile" to "",
			"Authorization" to token,
			"X-MOBILE-DEVICE-ID" to deviceUuid
		)
	}
}
