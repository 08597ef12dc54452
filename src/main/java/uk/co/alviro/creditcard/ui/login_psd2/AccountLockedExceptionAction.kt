/*
 * Callback that sends the login activity to its unlock-or-reset web view.
 */
package uk.co.alviro.creditcard.ui.login_psd2

internal class AccountLockedExceptionAction(private val activity: LoginPSD2Activity) : () -> Unit {

    override fun invoke() {
        activity.openUnlockOrResetWebView()
    }
}
