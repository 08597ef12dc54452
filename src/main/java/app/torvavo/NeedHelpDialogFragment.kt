/*
 * Shows an untitled dialog that the user cannot dismiss with back or an outside tap, and reports
 * the user's choice to the fragment that opened it by calling that fragment's onActivityResult.
 * newInstance stores the request code in the arguments and sets it as the target request code. The
 * confirm button sends that stored code and the cancel button sends the fixed CLOSE_HELP code,
 * both with RESULT_OK, and each then dismisses the dialog. The view binding exists only between
 * onCreateView and onDestroyView, and a scroll listener hides the divider once the content reaches
 * the bottom.
 */
package app.torvavo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import binding.CardScreenBinding
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.feature_acquisition.utils.isScrolledToBottom

/**
 * Dialog offering to call the help centre.
 */
class NeedHelpDialogFragment : DialogFragment() {

    companion object {
        private const val KEY_REQUEST_CODE = "KEY_REQUEST_CODE"
        /**
         * Sent by the cancel button. The opening fragment recognises it only because
         * SignAgreementFragment declares the same value, 1100124.
         */
        private const val CLOSE_HELP = 1100124

        val tag: String = NeedHelpDialogFragment::class.java.name

        fun newInstance(
            targetFragment: Fragment,
            requestCode: Int
        ): NeedHelpDialogFragment {
            return NeedHelpDialogFragment().apply {
                // Keeping the code in the arguments lets onConfirmClick read it even after the
                // system recreates the fragment.
                arguments = Bundle().apply { putInt(KEY_REQUEST_CODE, requestCode) }
                setTargetFragment(targetFragment, requestCode)
            }
        }
    }

    private var binding: CardScreenBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, because binding is null outside
     * that window.
     */
    private val viewBinding get() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.help_dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // The dialog can close only through the two buttons, and each of them reports a result
        // before dismissing.
        isCancelable = false
        binding = CardScreenBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(viewBinding) {
            cancelButton.setOnClickListener { onCancelClick(it) }
            saveButton.setOnClickListener { onConfirmClick(it) }
            scrollView.setOnScrollChangeListener { clickedView, scrollX, scrollY, oldScrollX, oldScrollY ->
                updateScrollShadow(this@with, clickedView, scrollX, scrollY, oldScrollX, oldScrollY)
            }
        }
    }

    private fun updateScrollShadow(
        binding: CardScreenBinding,
        view: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        if (view is ScrollView) {
            // The divider stays visible while more content lies below and disappears at the
            // bottom.
            binding.dividerView.visibility = if (view.isScrolledToBottom()) View.INVISIBLE else View.VISIBLE
        }
    }

    private fun onCancelClick(view: View) {
        // Cancel also reports RESULT_OK, so the receiver tells the two buttons apart only by
        // request code.
        targetFragment?.onActivityResult(CLOSE_HELP, Activity.RESULT_OK, Intent())
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        val key = KEY_REQUEST_CODE
        // requireArguments throws if the dialog was built without newInstance.
        val requestCode = requireArguments().getInt(key)
        targetFragment?.onActivityResult(requestCode, Activity.RESULT_OK, Intent())
        dismiss()
    }
}
