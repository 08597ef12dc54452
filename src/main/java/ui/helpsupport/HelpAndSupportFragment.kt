/*
 * Shows the help and support screen from a view binding that is held only between view creation
 * and destruction. Once initViews runs, the three buttons are wired to state changes: back leaves,
 * tips opens with this state passed as its previous one, and inbox opens with no extras.
 */
package ui.helpsupport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.HelpAndSupportBinding
import uk.co.alviro.creditcard.bip.fragment.BipBaseFragment
import uk.co.alviro.creditcard.core.onboarding.base.OrionState

/**
 * The Orion help and support screen (HELP_AND_SUPPORT): back, tips and inbox.
 */
class HelpAndSupportFragment : BipBaseFragment() {

    private var binding: HelpAndSupportBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewBinding = HelpAndSupportBinding.inflate(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onDestroyView() {
        // Drops the reference to the destroyed view; a later initViews then finds no binding and
        // sets no listeners.
        binding = null
        super.onDestroyView()
    }

    override fun initViews() {
        navigateToState(OrionState.HELP_AND_SUPPORT)
        binding?.apply {
            backButton.setOnClickListener { goBack() }
            tipsButton.setOnClickListener {
                // Tips returns here, its previous state, when its back button is pressed.
                switchState(OrionState.TIPS, Bundle().apply {
                    putSerializable("BaseFragment.EXTRA_PREVIOUS_STATE", OrionState.HELP_AND_SUPPORT)
                })
            }
            inboxButton.setOnClickListener { switchState(OrionState.INBOX) }
        }
    }
}
