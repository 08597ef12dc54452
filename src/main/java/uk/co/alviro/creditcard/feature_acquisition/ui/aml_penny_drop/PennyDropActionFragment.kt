/*
 * Shows an untitled dialog that cannot be cancelled, with a body text and a confirm button whose
 * labels are string resource ids read from the arguments. Confirming calls the target fragment's
 * onActivityResult with the stored action as the request code and RESULT_OK, then dismisses. The
 * other button only dismisses, so the target gets no callback. Instances come from newInstance,
 * because onViewCreated requires the arguments bundle.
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
import binding.CardActionBinding

class PennyDropActionFragment : DialogFragment() {

    private var binding: CardActionBinding? = null
    /**
     * Non-null access to binding; it throws if used before onCreateView or after onDestroyView.
     */
    private val b get() = binding!!

    private fun setResultAndDismiss(resultCode: Int) {
        // The action goes in the request-code slot, so a target that hosts several of these
        // dialogs tells them apart by it; for example, action 3 arrives as onActivityResult(3,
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
        // Back presses and outside taps leave the dialog open, so only the two buttons close it.
        isCancelable = false
        binding = CardActionBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onDestroyView() {
        // The binding is cleared so the dialog does not hold the old view hierarchy after it is
        // torn down.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        super.onViewCreated(view, savedInstanceState)

        b.bodyText.text = getString(args.getInt(KEY_TITLE_ID))
        b.secondaryButton.text = getString(args.getInt(KEY_BUTTON_TEXT_ID))
        // The secondary button confirms and the primary button cancels.
        b.secondaryButton.setOnClickListener { onConfirmClicked(args, it) }
        b.primaryButton.setOnClickListener { onCancelClicked(it) }
    }

    private fun onConfirmClicked(args: Bundle, view: View?) {
        val action = args.getInt(KEY_ACTION)
        setResultAndDismiss(action)
    }

    private fun onCancelClicked(view: View?) {
        dismiss()
    }

    companion object {

        private const val KEY_ACTION = "KEY_ACTION"
        private const val KEY_TITLE_ID = "KEY_TITLE_ID"
        private const val KEY_BUTTON_TEXT_ID = "KEY_BUTTON_TEXT_ID"

        fun newInstance(
            target: Fragment,
            action: Int,
            titleId: Int,
            buttonTextId: Int
        ) = PennyDropActionFragment().apply {
            arguments = Bundle().apply {
                putInt(KEY_ACTION, action)
                putInt(KEY_TITLE_ID, titleId)
                putInt(KEY_BUTTON_TEXT_ID, buttonTextId)
            }
            // The request code registered here is not what setResultAndDismiss sends, because it
            // passes the action directly.
            setTargetFragment(target, action)
        }
    }
}
