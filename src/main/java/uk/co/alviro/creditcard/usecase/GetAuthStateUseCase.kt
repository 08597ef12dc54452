package uk.co.alviro.creditcard.usecase

import app.auth.model.PasscodeChallenge
import uk.co.alviro.creditcard.core.repo.AuthRepository

class GetAuthStateUseCase(private val authRepository: AuthRepository) {

    /**
     * Delegates to fetchCredentials; repository exceptions reach the caller without handling here.
     */
    suspend fun getAuthState(unit: Unit): PasscodeChallenge = authRepository.getPasscodeChallengeStepUp()
}
