/*
 * Shows a non-cancelable, untitled error dialog with one action button. Pressing the button passes
 * RESULT_OK back to the target fragment's onActivityResult and then dismisses the dialog. The
 * request code sent back is read from the argument bundle, so instances must come from
 * newInstance. The binding exists only between onCreateView and onDestroyView.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.aml_confirm_phone_number

import com.fd.accessplusecs.aqua.R
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import binding.CardHeaderBinding

class AMLOTPErrorDialogFragment: DialogFragment() {

    private var binding: CardHeaderBinding? = null

    private fun sendResultAndDismiss() {
        // requireArguments throws if the bundle is missing. If targetFragment is null, no result
        // is delivered, but the dialog is still dismissed.
        targetFragment?.onActivityResult(requireArguments().getInt(KEY_REQUEST_CODE), Activity.RESULT_OK, Intent())
        dismiss()
    }

    /**
     * The !! throws when this is called outside the view lifecycle, before onCreateView or after
     * onDestroyView.
     */
    private fun getBinding() = binding!!

    private fun onOkClick(view: View) {
        sendResultAndDismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.errorDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // Because the dialog is non-cancelable, back presses and outside touches do nothing, so
        // the button is the only way to close it.
        isCancelable = false
        binding = CardHeaderBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        // The binding is cleared so the fragment holds no views after they are destroyed.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getBinding().actionButton.setOnClickListener(::onOkClick)
    }

    companion object Factory {
        private const val KEY_REQUEST_CODE = "KEY_REQUEST_CODE"

        fun newInstance(targetFragment: Fragment, requestCode: Int): AMLOTPErrorDialogFragment {
            val fragment = AMLOTPErrorDialogFragment()
            val args = Bundle().apply {
                putInt(KEY_REQUEST_CODE, requestCode)
            }
            fragment.arguments = args
            // The request code is also given to setTargetFragment, but sendResultAndDismiss reads
            // it from the arguments.
            fragment.setTargetFragment(targetFragment, requestCode)
            return fragment
        }
    }
}
