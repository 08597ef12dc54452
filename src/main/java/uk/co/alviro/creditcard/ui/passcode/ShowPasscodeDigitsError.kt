/*
 * Ends digit loading first, then shows a NewDayException on digitsState; any other exception posts
 * true to loadingState instead.
 */
package uk.co.alviro.creditcard.ui.passcode

import uk.co.alviro.creditcard.core.NewDayException

fun showPasscodeDigitsError(model: PasscodeViewModel, error: java.lang.Exception) {
    model.digitsState.value = PasscodeViewModel.PasscodeDigitsState.Loading(false)
    if (error is NewDayException) {
        model.digitsState.value = PasscodeViewModel.PasscodeDigitsState.Error(error)
    } else {
        model.loadingState.postValue(true)
    }
}
