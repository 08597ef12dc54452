package app.onboarding

import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentActivity

/** Opens web content inside the host activity. */
interface BaseNavigation {
    fun openWebView(
        title: String,
        baseUrl: String,
        relativeUrl: String,
        activity: FragmentActivity,
        @DrawableRes iconId: Int?,
        menuActions: Map<Int, () -> Unit>
    )
}
