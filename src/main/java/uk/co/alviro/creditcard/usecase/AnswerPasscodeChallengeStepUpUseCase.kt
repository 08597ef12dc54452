/*
 * Sends a passcode step-up answer through AuthRepository and copies the reply's accountLocked,
 * success, remainingAttempts and message, in that order, into a LogInBackData for the caller.
 */
package uk.co.alviro.creditcard.usecase

import app.auth.model.PasscodePayload
import uk.co.alviro.android.dataclasses.LogInBackData
import uk.co.alviro.creditcard.core.repo.AuthRepository

class AnswerPasscodeChallengeStepUpUseCase(private val authRepository: AuthRepository) {

    suspend fun execute(passcode: PasscodePayload): LogInBackData {
        val result = authRepository.answerPasscodeChallengeStepUp(passcode)
        return with(result) {
            LogInBackData(
                accountLocked,
                success,
                remainingAttempts,
                message
            )
        }
    }
}
