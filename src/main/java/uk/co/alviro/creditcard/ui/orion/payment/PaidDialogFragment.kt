/*
 * Shows the confirmation that the balance is paid: an explanation built from a due date, optional
 * extra text, and a primary button whose label depends on whether a direct debit exists. Two
 * factory methods choose the string resources and pass them through createInstance into the
 * fragment arguments, together with a target fragment and a request code. onViewCreated reads
 * those arguments back to fill the views. Either button sends its own view id to the target
 * fragment through onActivityResult and then dismisses the dialog.
 */
package uk.co.alviro.creditcard.ui.orion.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.fd.accessplusecs.aqua.R
import app.ui.binding.PaymentDialogAllPaidBinding
import uk.co.alviro.creditcard.core.utils.OnboardingConstants
import uk.co.alviro.creditcard.core.utils.setVisibilityFromNullable

class PaidDialogFragment : DialogFragment() {
    companion object {
        val TAG: String = PaidDialogFragment::class.java.name

        /**
         * A null extraInfoRes is stored as a null entry. onViewCreated reads it with a default of
         * -1, so a missing extra-info resource produces empty text.
         */
        private fun createInstance(
            targetFragment: Fragment?,
            requestCode: Int,
            @StringRes explanationRes: Int,
            @StringRes extraInfoRes: Int? = null,
            paymentDueDate: String?,
            @StringRes buttonText: Int
        ) = PaidDialogFragment().apply {
            arguments = bundleOf(
                "KEY_REQUEST_CODE" to requestCode,
                "KEY_EXPLANATION_ID" to explanationRes,
                "KEY_EXTRA_INFO_ID" to extraInfoRes,
                "KEY_DUE_DATE" to paymentDueDate,
                "KEY_BUTTON_TEXT" to buttonText
            )
            // The result goes only to this target. When targetFragment is null, dismissWithResult
            // just dismisses and nobody receives a callback.
            setTargetFragment(targetFragment, requestCode)
        }

        /**
         * Uses the direct-debit explanation with no extra info and labels the primary button with
         * the manage-direct-debit title.
         */
        fun newDirectDebitInstance(
            targetFragment: Fragment, requestCode: Int, paymentDueDate: String?, amount: String
        ): PaidDialogFragment = createInstance(
            targetFragment,
            requestCode,
            R.string.payment_paid_dialog_direct_debit_explanation_format,
            paymentDueDate = paymentDueDate,
            buttonText = R.string.dd_manage_dd_title
        )

        /**
         * Uses the same explanation plus the no-direct-debit extra text and labels the primary
         * button as setting up a direct debit.
         */
        fun newNoDirectDebitInstance(
            targetFragment: Fragment, requestCode: Int, paymentDueDate: String?
        ): PaidDialogFragment = createInstance(
            targetFragment,
            requestCode,
            R.string.payment_paid_dialog_direct_debit_explanation_format,
            R.string.payment_paid_dialog_no_direct_debit_explanation,
            paymentDueDate,
            R.string.trans_set_up_direct_debit
        )
    }

    /**
     * The result code is always RESULT_OK. The target tells the two buttons apart only by the view
     * id stored under getButtonClickedKey(). The callback runs before dismiss, while the arguments
     * are still readable.
     */
    private fun dismissWithResult(buttonId: Int) {
        targetFragment?.onActivityResult(
            requireArguments().getInt("KEY_REQUEST_CODE"),
            Activity.RESULT_OK,
            Intent().apply { putExtra(OnboardingConstants.getButtonClickedKey(), buttonId) })

        dismiss()
    }

    private var _binding: PaymentDialogAllPaidBinding? = null
    private val binding
        get() = _binding!!

    private fun onPrimaryClicked(view: View) {
        dismissWithResult(binding.setupOrViewDirectDebitButton.id)
    }

    private fun onSecondaryClicked(view: View) {
        dismissWithResult(binding.closeButton.id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.DialogTheme_transparent)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        showsDialog = false

        _binding = PaymentDialogAllPaidBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireArguments().apply {
            val explanationRes = getInt("KEY_EXPLANATION_ID")
            val paymentDueDate = getString("KEY_DUE_DATE")

            with(binding.explanationView) {
                // The explanation resource is a format string filled in with the due date. With no
                // due date the text is empty.
                text = paymentDueDate?.let { this@PaidDialogFragment.resources.getString(explanationRes, it) } ?: ""

                // Whether the explanation is shown depends only on a due date being present.
                val showExtraInfo = paymentDueDate != null
                setVisibilityFromNullable(showExtraInfo)
            }

            // Bundle.getInt returns the default -1 when the stored value is null. Only a positive
            // id is looked up, so the direct-debit variant gets empty extra text.
            val extraInfoRes = getInt("KEY_EXTRA_INFO_ID", -1)
            val extraInfo = if (extraInfoRes > 0) resources.getString(getInt("KEY_EXTRA_INFO_ID")) else ""
            binding.extraInfoView.text = extraInfo

            val buttonTextId = getInt("KEY_BUTTON_TEXT")
            // Bundle has no getString(Int), so this call resolves to the fragment's own resource
            // lookup and turns the stored id into text.
            val buttonText = getString(buttonTextId)

            with(binding.setupOrViewDirectDebitButton) {
                text = buttonText
                setOnClickListener { onPrimaryClicked(it) }
            }

            // The secondary button reports its id as the result in the same way as the primary
            // button.
            binding.closeButton.setOnClickListener { onSecondaryClicked(it) }
        }
    }
}
