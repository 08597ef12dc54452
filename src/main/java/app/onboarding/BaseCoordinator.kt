package app.onboarding

import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import uk.co.alviro.creditcard.core.onboarding.base.OrionState

/** Builds the servicing home's screens for each OrionState, and tells which state a screen shows. */
interface BaseCoordinator {
    fun createWebView(title: String, url: String, @DrawableRes iconId: Int?, menuActions: Map<Int, () -> Unit>): Fragment

    fun getOrionState(fragment: Fragment): OrionState?

    fun createFragment(orionState: OrionState): Fragment
}
