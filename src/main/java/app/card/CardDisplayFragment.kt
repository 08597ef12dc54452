/*
 * Inflates the view binding in onCreateView and keeps it only until onDestroyView. initViews moves
 * the flow to the ADDED_TO_GPAY state, then wires the continue button to switch to the account
 * summary state.
 */
package app.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.GpayAddedBinding
import uk.co.alviro.creditcard.bip.fragment.BipBaseFragment
import uk.co.alviro.creditcard.core.onboarding.base.OrionState

/**
 * Confirms that the card was added to Google Pay (ADDED_TO_GPAY); continue returns to the account
 * summary.
 */
class CardDisplayFragment : BipBaseFragment() {

    /**
     * Null outside the view's lifetime, so the fragment keeps no reference to destroyed views.
     */
    private var binding: GpayAddedBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewBinding = GpayAddedBinding.inflate(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun initViews() {
        navigateToState(OrionState.ADDED_TO_GPAY)
        // The safe calls make this a no-op if the binding is already gone.
        binding?.continueButton?.setOnClickListener { switchState(OrionState.ACCOUNT_SUMMARY) }
    }
}
