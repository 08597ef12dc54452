/*
 * Wires the success screen to the shared activation view model. The wallet button and Done hand
 * their clicks to it, and two observed values show or hide the wallet button and a spinner. After
 * the observers are set, the view model is asked whether the wallet prompt may be shown.
 */
package activation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.ui.binding.CardActivationSuccessBinding
import uk.co.alviro.creditcard.core.utils.setGone
import uk.co.alviro.creditcard.core.utils.setVisible
import uk.co.alviro.creditcard.ui.card_activation.CardActivationViewModel

/**
 * Card activation step 2: the card is active. Offers adding it to Google Pay when the wallet
 * prompt may be shown, and Done continues out of the flow.
 */
class SuccessFragment : Fragment() {

    private val viewModel: CardActivationViewModel by activityViewModels()

    private var binding: CardActivationSuccessBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val bind = CardActivationSuccessBinding.inflate(inflater, container, false)
        binding = bind
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns if the binding is gone. Otherwise the local keeps the listeners and observers
        // below free of null checks.
        val bind = binding ?: return
        bind.addToGpayButton.root.setOnClickListener { viewModel.addToGoogleWallet(activity) }
        bind.doneButton.setOnClickListener { viewModel.continueAfterActivation() }
        // Only a true value shows the button; false or null hides it with setGone.
        viewModel.canShowWalletPrompt.observe(viewLifecycleOwner) { canShow ->
            if (canShow == true) bind.addToGpayButton.root.setVisible() else bind.addToGpayButton.root.setGone()
        }
        // Tied to the view lifecycle, so updates stop once the view is destroyed and the binding
        // is cleared.
        viewModel.walletLoading.observe(viewLifecycleOwner) { loading ->
            if (loading == true) bind.spinnerView.setVisible() else bind.spinnerView.setGone()
        }
        // The answer arrives through canShowWalletPrompt, observed above.
        viewModel.checkIfCanPromptGoogleWallet()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
