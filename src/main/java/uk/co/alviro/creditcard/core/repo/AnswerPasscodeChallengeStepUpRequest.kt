package uk.co.alviro.creditcard.core.repo

import app.auth.model.PasscodePayload
import uk.co.alviro.android.dataclasses.PasscodeInput

/**
 * Device id and class come from connectionClient's device details; only digits and indexKey come
 * from the payload.
 */
internal suspend fun AuthRepositoryImp.answerPasscodeChallengeStepUpRequest(
    payload: PasscodePayload,
) = with(payload) {
    PasscodeInput(
        digits = digits,
        indexKey = indexKey,
        deviceId = connectionClient.deviceDetails.deviceId,
        deviceClass = connectionClient.deviceDetails.brand
    ).let { connectionClient.verifyPasscode(it) }
}
