/*
 * Passes a username straight to AuthRepository.validateUsernameForLogin and returns its response,
 * suspending until that call completes.
 */
package auth

import uk.co.alviro.android.dataclasses.VerifyUsernameResponseData
import uk.co.alviro.creditcard.core.repo.AuthRepository

class VerifyUsernameUseCase(private val authRepository: AuthRepository) {

  suspend fun verifyUsername(username: String): VerifyUsernameResponseData {
    return authRepository.validateUsernameForLogin(username)
  }
}
