package uk.co.alviro.creditcard.usecase

import app.auth.model.PasscodeChallenge
import uk.co.alviro.creditcard.core.repo.AuthRepository

class GetPasscodeChallengeStepUpUseCase(private val authRepository: AuthRepository) {

    /**
     * Delegates to getPasscodeChallengeStepUp; repository exceptions reach the caller without handling here.
     */
    suspend fun getPasscodeChallengeStepUp(unit: Unit): PasscodeChallenge = authRepository.getPasscodeChallengeStepUp()
}
