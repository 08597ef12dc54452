/*
 * Callback that first tells the activity's view model about wrong-username popup engagement, then
 * opens the activity's chat window with an attribute string read from resources.
 */
package uk.co.alviro.creditcard.ui.login_psd2

import com.fd.accessplusecs.aqua.R

internal class SetupViewModelWrongUsernameAction(private val activity: LoginPSD2Activity) :
    () -> Unit {

    override fun invoke() {
        activity.viewModel.onWrongUsernamePopupEngagement()
        activity.showChatWindow(
            activity.getString(R.string.login_psd2_wrong_username_popup_engagement_attribute)
        )
    }
}
