/*
 * Turns a passcode payload into a step-up challenge answer and sends it through the repository's
 * connection client.
 */
package uk.co.alviro.creditcard.core.repo

import app.auth.model.PasscodePayload
import uk.co.alviro.android.dataclasses.PasscodeInput

internal suspend fun AuthRepositoryImp.answerPasscodeChallengeStepUpRequest(
    payload: PasscodePayload,
) = with(payload) {
    PasscodeInput(
        passcodeDetails = getDigits(),
        passcodeIndexesKey = indexKey,
        deviceId = connectionClient.deviceDetails.deviceId,
        brand = connectionClient.deviceDetails.brand
    ).let { connectionClient.answerPasscodeChallengeStepUp(it) }
}
