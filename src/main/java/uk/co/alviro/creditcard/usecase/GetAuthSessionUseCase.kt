package uk.co.alviro.creditcard.usecase

import app.auth.model.PasscodeChallenge
import uk.co.alviro.creditcard.core.repo.AuthRepository

class GetAuthSessionUseCase(private val authRepository: AuthRepository) {

    /**
     * Delegates to fetchAuthState; repository exceptions propagate and nothing is cached here.
     */
    suspend fun getAuthSession(unit: Unit): PasscodeChallenge = authRepository.getPasscodeDigits()
}
