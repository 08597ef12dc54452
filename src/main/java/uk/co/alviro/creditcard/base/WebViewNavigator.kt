/*
 * Opens a web page in the app only when the activity is an OrionServicingActivity, and otherwise
 * does nothing. The URL is baseUrl and relativeUrl joined directly, with no separator added.
 */
package uk.co.alviro.creditcard.base

import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentActivity
import app.onboarding.BaseNavigation
import uk.co.alviro.creditcard.bip.OrionServicingActivity

class WebViewNavigator: BaseNavigation {
    override fun launchWebView(
        title: String,
        baseUrl: String,
        relativeUrl: String,
        activity: FragmentActivity,
        @DrawableRes iconId: Int?,
        menuActions: Map<Int, () -> Unit>
    ) {
        (activity as? OrionServicingActivity)?.openWebView(title, "$baseUrl${relativeUrl}", iconId, menuActions)
    }
}
