/*
 * Maps a failure to UI flags: Unknown posts true to loadingState, AccountLocked shows the
 * biometric prompt, and anything else, including null, does nothing.
 */
package uk.co.alviro.creditcard.ui.passcode

import uk.co.alviro.creditcard.core.AccountLocked
import uk.co.alviro.creditcard.core.NewDayException
import uk.co.alviro.creditcard.core.Unknown

fun updateScaBiometricFailure(
    model: PasscodeViewModel,
    errorResponse: java.lang.Exception?
) {
    // Branches are tried in order, so Unknown is checked before the NewDayException branch.
    when (errorResponse) {
        is Unknown -> model.loadingState.postValue(true)
        is NewDayException -> if (errorResponse is AccountLocked) {
            model.biometricPromptVisible.postValue(true)
        }
    }
}
