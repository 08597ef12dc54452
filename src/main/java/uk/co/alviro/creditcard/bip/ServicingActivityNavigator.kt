/*
 * Forwards state switches to OrionServicingActivity.showState, always passing true as its third
 * argument. Any other activity type is silently ignored.
 */
package uk.co.alviro.creditcard.bip

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.onboarding.StateSwitcher
import uk.co.alviro.creditcard.core.onboarding.base.OrionState

class ServicingActivityNavigator : StateSwitcher {
    override fun switchState(
        state: OrionState,
        bundle: Bundle?,
        addToBackStack: Boolean,
        activity: FragmentActivity
    ) {
        (activity as? OrionServicingActivity)?.showState(state, bundle, true, addToBackStack)
    }
}
