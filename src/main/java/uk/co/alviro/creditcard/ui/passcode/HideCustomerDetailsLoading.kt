/*
 * Clears the sign-in loading indicator by publishing Loading(false) on signInState.
 */
package uk.co.alviro.creditcard.ui.passcode

fun hideCustomerDetailsLoading(model: PasscodeViewModel) {
    model.signInState.value = PasscodeViewModel.SignInState.Loading(false)
}
