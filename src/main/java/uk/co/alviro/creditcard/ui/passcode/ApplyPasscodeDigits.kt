/*
 * Stores the challenge's required digit indexes and key on the model, then publishes them on
 * digitsState as Success.
 */
package uk.co.alviro.creditcard.ui.passcode

import app.auth.model.PasscodeChallenge

fun applyPasscodeDigits(model: PasscodeViewModel, data: PasscodeChallenge) {
    model.digitsState.value = PasscodeViewModel.PasscodeDigitsState.Loading(false)
    model.passcodeIndexes = data.passcodeMask.requiredIndexes
    model.passcodeKey = data.metaInfo.passcodeIndexesKey
    // Reads model.passcodeIndexes, so the assignment above must run first.
    model.digitsState.value = PasscodeViewModel.PasscodeDigitsState.Success(
        model.passcodeIndexes,
        data.metaInfo.length,
        model.featureToggles.isBiometrics
    )
}
