package uk.co.alviro.creditcard.ui.passcode

/**
 * Publishes Success on signInState and passes canShowDialog through unchanged.
 */
fun showCustomerDetails(model: PasscodeViewModel, canShowDialog: Boolean) {
    model.signInState.value = PasscodeViewModel.SignInState.Success(canShowDialog)
}
