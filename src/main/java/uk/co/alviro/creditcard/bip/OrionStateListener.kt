package uk.co.alviro.creditcard.bip

import app.account.OrionStateCallback
import androidx.fragment.app.FragmentActivity
import uk.co.alviro.creditcard.core.onboarding.base.OrionState

/**
 * Callback that tracks the current [OrionState] on [OrionServicingActivity].
 */
class OrionStateListener : OrionStateCallback {
    /**
     * Updates the current state of [OrionServicingActivity] when an
     * Orion state transition is reported. No-op if the host is not
     * an instance of [OrionServicingActivity].
     *
     * @param activity the host activity
     * @param state the new Orion state
     */
    override fun onOrionStateChanged(
        activity: FragmentActivity?,
        state: OrionState,
    ) {
        (activity as? OrionServicingActivity)?.setOrionState(state)
    }
}
