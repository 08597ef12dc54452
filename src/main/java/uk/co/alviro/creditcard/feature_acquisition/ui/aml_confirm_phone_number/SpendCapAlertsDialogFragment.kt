/*
 * Shows a prompt to turn on spend-cap alerts and reports the user's choice back to the fragment
 * that opened it. newInstance stores the request code in the arguments and registers the caller as
 * the target. Each button then calls the target's onActivityResult with that code and either
 * RESULT_OK or RESULT_CANCELED, and then dismisses the dialog. The view binding exists only
 * between onCreateView and onDestroyView.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.aml_confirm_phone_number

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.fd.accessplusecs.aqua.R
import app.ui.binding.EnableAlertsDialogBinding
import uk.co.alviro.creditcard.core.utils.requestAccessibilityFocus

class SpendCapAlertsDialogFragment : DialogFragment() {

    companion object {
        val className: String = SpendCapAlertsDialogFragment::class.java.name

        fun newInstance(
            targetFragment: Fragment,
            requestCode: Int,
        ): SpendCapAlertsDialogFragment {
            val fragment = SpendCapAlertsDialogFragment()
            val args = Bundle()
            // Kept in the arguments so the code is still there when the fragment is recreated from
            // saved state.
            args.putInt("KEY_REQUEST_CODE", requestCode)
            fragment.apply {
                arguments = args
                setTargetFragment(targetFragment, requestCode)
            }
            return fragment
        }
    }

    private var binding: EnableAlertsDialogBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, when binding is null.
     */
    private val bind get() = binding!!

    private fun onConfirm() {
        // If no target is set, the result is dropped, but the dialog still dismisses.
        targetFragment?.onActivityResult(
            requireArguments().getInt("KEY_REQUEST_CODE"), Activity.RESULT_OK, Intent(),
        )
        dismiss()
    }

    private fun onCancel() {
        targetFragment?.onActivityResult(
            requireArguments().getInt("KEY_REQUEST_CODE"), Activity.RESULT_CANCELED, Intent()
        )
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        onConfirm()
    }

    private fun onCancelClick(view: View) {
        onCancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogTheme_transparent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Requested before the layout is inflated, because window features must be set before the
        // content is added.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        showsDialog = false
        binding = EnableAlertsDialogBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bind.turnOnAlertsButton.setOnClickListener(::onConfirmClick)
        bind.closeButton.setOnClickListener(::onCancelClick)
        // Moves accessibility focus to the title as soon as the view is created.
        bind.title.run {
            requestAccessibilityFocus()
        }
    }
}
