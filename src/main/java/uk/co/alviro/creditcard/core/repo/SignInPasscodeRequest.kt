/*
 * Builds a passcode sign-in request from the entered passcode's digits and index key, plus this
 * device's id and brand, then sends it with the token from getToken() through the repository's
 * connection client.
 */
package uk.co.alviro.creditcard.core.repo

import app.auth.model.PasscodePayload
import uk.co.alviro.android.dataclasses.APIResponse
import uk.co.alviro.android.dataclasses.PasscodeInput

@Suppress("ClassName")
internal suspend fun AuthRepositoryImp.signInPasscodeRequest(passCode: PasscodePayload): APIResponse {
    val input = PasscodeInput(
        passCode.getDigits(),
        passCode.indexKey,
        connectionClient.deviceDetails.deviceId,
        connectionClient.deviceDetails.brand
    )
    return connectionClient.signInByTokenPasscode(getToken(), input)
}
