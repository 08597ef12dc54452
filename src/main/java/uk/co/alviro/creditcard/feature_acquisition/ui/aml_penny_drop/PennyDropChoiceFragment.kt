/*
 * Shows an untitled dialog that cannot be cancelled, with three buttons: two pick between actions
 * and one backs out. The first button reports the new-account action and the third reports the
 * new-penny action. Each is sent as the request code of the target fragment's onActivityResult
 * with RESULT_OK, and then the dialog is dismissed. The second button dismisses with no callback.
 * Both action codes are supplied through newInstance and read back from the arguments bundle,
 * which onViewCreated requires.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.aml_penny_drop

import com.fd.accessplusecs.aqua.R
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import binding.CardActionsBinding

class PennyDropChoiceFragment : DialogFragment() {

    private var binding: CardActionsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; it throws at any other time.
     */
    private val b get() = binding!!

    private fun setResultAndDismiss(resultCode: Int) {
        // The target must match the request code against both action values; for example, with
        // new-penny 1 and new-account 2, tapping the first button gives onActivityResult(2,
        // RESULT_OK, null).
        targetFragment?.onActivityResult(resultCode, Activity.RESULT_OK, null)
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_TITLE, R.style.AppTheme_DefaultTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // Only the buttons can close the dialog, because back presses and outside taps are
        // ignored.
        isCancelable = false
        binding = CardActionsBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        super.onViewCreated(view, savedInstanceState)

        b.firstButton.setOnClickListener { onNewAccountClicked(args, it) }
        b.thirdButton.setOnClickListener { onNewPennyClicked(args, it) }
        // The second button sits between the two choices but sends nothing to the target.
        b.secondButton.setOnClickListener { onCancelClicked(it) }
    }

    private fun onNewAccountClicked(args: Bundle, view: View?) {
        val action = args.getInt(KEY_NEW_ACCOUNT)
        setResultAndDismiss(action)
    }

    private fun onNewPennyClicked(args: Bundle, view: View?) {
        val action = args.getInt(KEY_NEW_PENNY)
        setResultAndDismiss(action)
    }

    private fun onCancelClicked(view: View?) {
        dismiss()
    }

    companion object {

        private const val KEY_NEW_PENNY = "KEY_NEW_PENNY"
        private const val KEY_NEW_ACCOUNT = "KEY_NEW_ACCOUNT"

        fun newInstance(
            target: Fragment,
            newPennyAction: Int,
            newAccountAction: Int
        ) = PennyDropChoiceFragment().apply {
            arguments = Bundle().apply {
                putInt(KEY_NEW_PENNY, newPennyAction)
                putInt(KEY_NEW_ACCOUNT, newAccountAction)
            }
            // The registered request code is the new-penny action, yet a callback for either
            // choice carries the chosen action instead.
            setTargetFragment(target, newPennyAction)
        }
    }
}
