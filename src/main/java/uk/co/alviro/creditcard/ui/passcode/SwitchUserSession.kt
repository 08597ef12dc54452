/*
 * Suspends until the model's appState has switched the user.
 */
package uk.co.alviro.creditcard.ui.passcode

suspend fun switchUserSession(model: PasscodeViewModel) {
    model.appState.switchUser()
}
