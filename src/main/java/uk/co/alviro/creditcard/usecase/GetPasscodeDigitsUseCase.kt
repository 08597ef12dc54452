package uk.co.alviro.creditcard.usecase

import app.auth.model.PasscodeChallenge
import uk.co.alviro.creditcard.core.repo.AuthRepository

class GetPasscodeDigitsUseCase(private val authRepository: AuthRepository) {

    /**
     * Delegates to getPasscodeDigits; repository exceptions propagate and nothing is cached here.
     */
    suspend fun getPasscodeDigits(unit: Unit): PasscodeChallenge = authRepository.getPasscodeDigits()
}
