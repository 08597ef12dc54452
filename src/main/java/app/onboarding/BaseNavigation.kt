package app.onboarding

import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentActivity

/** Opens a web page (base URL joined with a relative one) in the host activity. */
interface BaseNavigation {
    fun launchWebView(
        title: String,
        baseUrl: String,
        relativeUrl: String,
        activity: FragmentActivity,
        @DrawableRes iconId: Int?,
        menuActions: Map<Int, () -> Unit>
    )
}
