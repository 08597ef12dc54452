/*
 * Delegates a suspending login to the auth repository and returns its Boolean outcome unchanged.
 */
package uk.co.alviro.creditcard.usecase

import app.auth.model.LoginParams
import uk.co.alviro.creditcard.core.repo.AuthRepository

class CheckAuthUseCase(private val authRepository: AuthRepository) {
    suspend fun execute(params: LoginParams): Boolean {
        return authRepository.login(params)
    }
}
