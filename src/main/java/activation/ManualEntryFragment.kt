/*
 * Reads a typed card number when the keyboard's Done action fires, passes its digits to the shared
 * activation view model and advances the flow's step. The binding exists only between view
 * creation and view destruction.
 */
package activation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.ui.binding.CardActivationEntryBinding
import uk.co.alviro.creditcard.ui.card_activation.CardActivationViewModel

/**
 * Card activation step 1: the customer types the new card's number. Done on the keyboard hands
 * the number to the activation view model and moves on to the passcode check.
 */
class ManualEntryFragment : Fragment() {

    /**
     * Scoped to the activity, so the success step sees the same view model instance.
     */
    private val viewModel: CardActivationViewModel by activityViewModels()

    private var binding: CardActivationEntryBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val bind = CardActivationEntryBinding.inflate(inflater, container, false)
        binding = bind
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.edCardActivationEnterCardNumber?.setOnEditorActionListener { field, actionId, _ ->
            val number = field.text?.toString()?.filter { it.isDigit() }.orEmpty()
            // Returning false for other actions or an empty number leaves the event to the default
            // handling, and nothing is submitted.
            if (actionId == EditorInfo.IME_ACTION_DONE && number.isNotEmpty()) {
                viewModel.submitCardNumber(number)
                // Sets the step to STEP_ACTIVATED right after submitting, without waiting for any
                // result.
                viewModel.setStep(CardActivationViewModel.STEP_ACTIVATED)
                true
            } else {
                false
            }
        }
    }

    override fun onDestroyView() {
        // Cleared so the fragment holds no views once they are destroyed.
        binding = null
        super.onDestroyView()
    }
}
