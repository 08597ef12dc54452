/*
 * Collects a custom payment amount, checks it against the balance and minimum payment held in the
 * shared FasterPaymentViewModel, stores it as payOnlineAmount and moves on to confirmation.
 * Continue and the keyboard Done action both lead to submitAmount. submitAmount rejects empty or
 * tiny values and stops at a dialog when the amount exceeds the balance. Otherwise it normalises
 * the text and hands over to checkMinimumAmount, where an amount under the minimum still passes
 * once a caution dialog is acknowledged.
 */
package uk.co.alviro.creditcard.ui.faster_payments.fragments

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.text.InputFilter
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.FpEnterCustomAmountBinding
import com.fd.accessplusecs.aqua.R
import java.util.Locale
import java.util.regex.Pattern
import uk.co.alviro.creditcard.core.ui.base.BaseFragment
import uk.co.alviro.creditcard.core.utils.formatTwoDecimals
import uk.co.alviro.creditcard.core.utils.hideKeyboard
import uk.co.alviro.creditcard.core.utils.setOnDoneActionListener
import uk.co.alviro.creditcard.core.utils.setOnTextChangedListener
import uk.co.alviro.creditcard.ui.faster_payments.FasterPaymentViewModel
import uk.co.alviro.creditcard.ui.widgets.DecimalDigitsInputFilter
import uk.co.alviro.creditcard.ui.widgets.InfoDialogFragment

class FPEnterCustomAmountFragment : BaseFragment() {

    private lateinit var viewModel: FasterPaymentViewModel
    private var _binding: FpEnterCustomAmountBinding? = null
    private val binding get() = _binding!!

    override fun initViews() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.let {
            viewModel = ViewModelProvider(it, viewModelFactory).get(FasterPaymentViewModel::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FpEnterCustomAmountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun setupBackHandling() {
        super.setupBackHandling()
        // Continue starts disabled and is enabled only while the field's text parses as a Double.
        binding.fpEcaContinueButton.isEnabled = false
        binding.fpEcaContinueButton.setOnClickListener(this::onContinueClicked)

        binding.fpEcaAmount.filters = arrayOf<InputFilter>(DecimalDigitsInputFilter(100, 2))
        binding.fpEcaAmount.setOnTextChangedListener {
            binding.fpEcaContinueButton.isEnabled = it.toDoubleOrNull() != null
        }
        binding.fpEcaAmount.setOnDoneActionListener {
            it.hideKeyboard()
            // Done submits only text that parses. Continue cannot be tapped otherwise, because the
            // button stays disabled.
            if (binding.fpEcaAmount.text.toString().toDoubleOrNull() != null)
                submitAmount()
        }

        // The minimum payment is inserted into the second info line with two decimals.
        val amount = viewModel.payOnlineDetails.minimumPayment.formatTwoDecimals()
        binding.fpEcaTopInfo2.text = getString(R.string.fp_eca_info_2, amount)

        val information = getString(R.string.fp_eca_info_3)
        // The string resource holds HTML. Legacy-mode parsing turns it into spans, and
        // LinkMovementMethod below lets link spans respond to taps.
        binding.fpEcaTopInfo3.setText(Html.fromHtml(information, Html.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE)
        binding.fpEcaTopInfo3.setOnClickListener(this::onInfoClicked)
        binding.fpEcaTopInfo3.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun onContinueClicked(view: View) {
        viewModel.trackCustomAmountContinue()
        submitAmount()
    }

    // Keeps amounts that already have two decimals, otherwise reformats to two decimals
    private fun formatAmount(raw: String): String {
        // The pattern must match the whole string: "12.50" and ".50" are kept, "12" becomes
        // "12.00" and "12.5" becomes "12.50". Locale.US keeps the dot as the separator.
        val pattern = "([0-9]*)\\.([0-9]{2})"
        return if (Pattern.matches(pattern, raw))
             raw
        else
            String.format(Locale.US, "%.2f", raw.toDouble())
    }

    private fun submitAmount() {
        val amount = binding.fpEcaAmount.text.toString()
        // The elvis binds tighter than <, so text that doesn't parse counts as 0.0 and is cleared,
        // as is "0.005".
        if (amount.isBlank() || amount.toDoubleOrNull() ?: 0.0 < 0.01) {
            binding.fpEcaAmount.setText("")
            return
        }
        val amountAsDouble = amount.toDouble()
        // With a balance of 500.00, an amount of 600 shows a non-cancelable dialog naming the
        // balance and disables Continue. payOnlineAmount is left unchanged.
        if (amountAsDouble > viewModel.payOnlineDetails.currentBalance) {
            binding.fpEcaContinueButton.isEnabled = false
            val dialogBuilder = AlertDialog.Builder(requireContext())
            dialogBuilder.setMessage(getString(R.string.fp_amount_greater_than_balance, viewModel.payOnlineDetails.currentBalance))
            dialogBuilder.setCancelable(false)
            dialogBuilder.setPositiveButton(R.string.label_ok) { dialog, _ ->
                dialog.dismiss()
            }
            dialogBuilder.show()
            return
        }

        binding.fpEcaAmount.clearFocus()

        // The parsed value, for example 12.5, is stored first, while the field is then rewritten
        // to show "12.50".
        viewModel.payOnlineAmount = amount.toDouble()
        binding.fpEcaAmount.setText(formatAmount(amount))
        checkMinimumAmount()
    }

    private fun checkMinimumAmount() {
        val amount = viewModel.payOnlineAmount
        val minimumAmount = viewModel.payOnlineDetails.minimumPayment

        // With a minimum of 25.00, an amount of 10 reaches showConfirmAmount only after OK on the
        // caution dialog. An amount of 25 or more goes straight through.
        if (amount < minimumAmount) {
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(getString(R.string.fp_caution_label))
            builder.setMessage(getString(R.string.fp_amount_lower_than_cmp_warning))
            // Not cancelable, so the dialog closes only through OK, which continues to
            // confirmation.
            builder.setCancelable(false)

            builder.setPositiveButton(R.string.label_ok) { dialog, _ ->
                dialog.dismiss()
                viewModel.showConfirmAmount()
            }

            builder.show()
        } else {
            viewModel.showConfirmAmount()
        }
    }

    private fun onInfoClicked(view: View) {
        viewModel.trackCmpInfoClick()
        val title = getString(R.string.dd_requested_info_title)
        showInfoPopup(title, R.layout.fragment_dd_popup_contractual_min_payment)
    }

    private fun showInfoPopup(title: String, @LayoutRes content: Int) {
        val ft = parentFragmentManager.beginTransaction()
        val dialogFragment = InfoDialogFragment.newInstance(title, content)
        // The title doubles as the dialog fragment's tag.
        dialogFragment.show(ft, title)
    }

    companion object
}
