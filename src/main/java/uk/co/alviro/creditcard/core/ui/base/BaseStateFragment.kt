package uk.co.alviro.creditcard.core.ui.base

import app.account.OrionStateCallback
import app.bus.BusEventHub
import app.bus.ConsumableEvent
import javax.inject.Inject
import app.onboarding.BaseCoordinator
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.utils.bus.BusEvent

abstract class BaseStateFragment : BaseFragment() {

    @Inject
    lateinit var bipStateRegister: OrionStateCallback

    @Inject
    lateinit var orionStateProvider: BaseCoordinator

    private fun getOrionState(): OrionState? {
        return orionStateProvider.getOrionState(this)
    }

    fun switchBipState(state: OrionState) {
        bipStateRegister.onOrionStateChanged(activity, state)
    }

    private fun shouldShowBackButton(): Boolean {
        // This parses as (hasBackState ?: false) && isBrandSupported(). With no state there is never
        // a back button.
        return getOrionState()?.hasBackState() ?: false && serviceChecker.isBrandSupported()
    }

    override fun updateToolbarBack() {
        // This only enables back. Without a back state nothing is published and the toolbar keeps
        // its previous state.
        if (shouldShowBackButton()) {
            // enable toolbar back when there is an orion state to go back to
            BusEventHub.publish(BusEvent.TOOLBAR_BACK_ENABLE, ConsumableEvent(true))
            setToolbarTitle(getToolbarTitle())
        }
    }

    override fun shouldHandleBack(): Boolean {
        // A back state keeps back handled even when there are no child fragments.
        return hasChildFragments() || shouldShowBackButton()
    }
}
