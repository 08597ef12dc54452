/*
 * Base for these fragments: it resolves the current state through the injected coordinator,
 * reports state changes to the injected callback, and drives back navigation from both. canGoBack
 * feeds both the bus event in updateToolbarBack, published before the title refresh, and
 * shouldHandleBack, which also claims back presses while child fragments exist.
 */
package uk.co.alviro.creditcard.bip.fragment

import app.account.OrionStateCallback
import app.bus.BusEventHub
import app.bus.ConsumableEvent
import app.onboarding.BaseCoordinator
import javax.inject.Inject
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.ui.base.BaseFragment
import uk.co.alviro.creditcard.core.utils.bus.BusEvent

abstract class BipBaseFragment : BaseFragment() {
    @Inject
    lateinit var orionStateProvider: BaseCoordinator
    @Inject
    lateinit var bipStateRegister: OrionStateCallback

    private fun resolveOrionState() = orionStateProvider.getOrionState(this)

    fun navigateToState(state: OrionState) {
        bipStateRegister.onOrionStateChanged(activity, state)
    }

    /**
     * A null resolved state counts as no back, because the safe call yields null and null == true
     * is false; the brand check must also pass.
     */
    fun canGoBack(): Boolean =
        resolveOrionState()?.hasBackState() == true && serviceChecker.isBrandSupported()

    /**
     * The toolbar back state is published whether or not back is possible.
     */
    override fun updateToolbarBack() {
        BusEventHub.publish(
            BusEvent.TOOLBAR_BACK_ENABLE,
            ConsumableEvent(canGoBack())
        )
        setToolbarTitle(getToolbarTitle())
    }

    override fun shouldHandleBack() = hasChildFragments() || canGoBack()
}
