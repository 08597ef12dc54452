/*
 * Lets the user choose how much to pay: the statement, boosted or requested amount, or a different
 * amount. On attach it gets the activity-scoped view model and requests the pay-online details,
 * and initViews observes the result. A success binds the formatted amounts and info texts onto
 * three ExpandableCheck rows, and an error shows a retry-or-cancel dialog. Tapping a row checks
 * only that row, stores its option and amount in the view model and enables the continue button,
 * which starts dimmed and disabled.
 */
package uk.co.alviro.creditcard.ui.faster_payments.fragments

import account.PayOnlineSummary
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.fd.accessplusecs.aqua.R
import app.ui.binding.FpChooseAmountBinding
import java.text.NumberFormat
import java.util.Locale
import uk.co.alviro.creditcard.core.ui.base.BaseFragment
import uk.co.alviro.creditcard.core.utils.formatDateUpperCase
import uk.co.alviro.creditcard.ui.faster_payments.FasterPaymentViewModel
import uk.co.alviro.creditcard.ui.faster_payments.FasterPaymentViewModel.PaymentOption
import uk.co.alviro.creditcard.ui.widgets.ExpandableCheck
import uk.co.alviro.creditcard.ui.widgets.InfoDialogFragment

class FPChooseAmountFragment : BaseFragment() {

    private lateinit var viewModel: FasterPaymentViewModel

    private var _binding: FpChooseAmountBinding? = null

    /**
     * Always formats with the UK locale whatever the device locale is, so 12.5 becomes "£12.50".
     */
    private fun formatCurrency(double: Double): String {
        val format = NumberFormat.getCurrencyInstance(Locale.UK)
        return format.format(double)
    }

    private fun refreshAmounts() {
        viewModel.showCustomAmount()
    }

    /**
     * Only valid between onCreateView and onDestroyView, because the backing field is null outside
     * that window and the !! would throw.
     */
    private val binding: FpChooseAmountBinding
        get() = _binding!!

    private fun bindAmounts(payOnlineDetails: PayOnlineSummary) {
        // Empty when there is no next payment due date; the same value feeds both the statement and
        // requested info texts.
        val statementEndDate = payOnlineDetails.nextPaymentDueDate?.formatDateUpperCase("dd/MM/yyyy").orEmpty()
        // A row whose amount is not covered is disabled but is still bound with its title and info
        // text.
        binding.statementCheck.isEnabled = payOnlineDetails.isStatementCovered
        binding.statementCheck.setTitle(formatCurrency(payOnlineDetails.statementAmount))
        val stmtInfo = String.format(getString(R.string.fp_statement_info), statementEndDate)
        val statementSpan = Html.fromHtml(stmtInfo, Html.FROM_HTML_MODE_LEGACY)
        binding.statementCheck.setInformationText(statementSpan, TextView.BufferType.SPANNABLE)

        // The boosted row is hidden unless the boosted amount is above the requested one, yet it
        // is always filled in.
        binding.boostedCheck.visibility = if (payOnlineDetails.isBoostedAboveRequested) View.VISIBLE else View.GONE
        binding.boostedCheck.setTitle(formatCurrency(payOnlineDetails.boostedAmount))
        // The difference is formatted as currency and passed straight to getString as the format
        // argument.
        val bstInfo = String.format(
            getString(R.string.fp_boosted_info,
                formatCurrency(payOnlineDetails.getBoostedCMPDifference())))
        val boostedSpan = Html.fromHtml(bstInfo, Html.FROM_HTML_MODE_COMPACT)
        binding.boostedCheck.setInformationText(boostedSpan, TextView.BufferType.SPANNABLE)
        // Records the info tap in the view model before opening the boosted explanation dialog.
        binding.boostedCheck.setInformationOnClick {
            viewModel.trackBoostedInfoClick()
            val title = getString(R.string.dd_boosted_info_title)
            showBoostedInfoDialog(title)
        }

        binding.requestedCheck.isEnabled = payOnlineDetails.isRequestedCovered
        binding.requestedCheck.setTitle(formatCurrency(payOnlineDetails.requestedAmount))
        val rqstInfo = String.format(getString(R.string.fp_requested_info), statementEndDate)
        val requestedSpan = Html.fromHtml(rqstInfo, Html.FROM_HTML_MODE_LEGACY)
        binding.requestedCheck.setInformationText(requestedSpan, TextView.BufferType.SPANNABLE)

        // The different-amount row is usable only when there is a current balance.
        binding.differentAmountItem.isEnabled = payOnlineDetails.hasCurrentBalance
    }

    /**
     * Compares rows by reference so exactly one row ends up checked. For example, tapping boosted
     * unchecks statement and requested. After the first choice the continue button stays enabled,
     * because nothing in this fragment disables it again.
     */
    private fun selectOption(selectedCheck: ExpandableCheck) {
        binding.statementCheck.setChecked(selectedCheck == binding.statementCheck)
        binding.boostedCheck.setChecked(selectedCheck == binding.boostedCheck)
        binding.requestedCheck.setChecked(selectedCheck == binding.requestedCheck)

        binding.continueButton.alpha = 1f
        binding.continueButton.isEnabled = true
    }

    private fun handleViewState(state: FasterPaymentViewModel.PayOnlineResult) {
        // Only Success and Error change the screen, and all other states are ignored. Success
        // reads the details from the view model rather than from the state object.
        when (state) {
            is FasterPaymentViewModel.PayOnlineResult.Success -> {
                bindAmounts(viewModel.payOnlineDetails)
            }

            is FasterPaymentViewModel.PayOnlineResult.Error -> {
                showErrorDialog()
            }

            else -> {}
        }
    }

    private fun showErrorDialog() {
        // Try again re-requests the details, and the new result comes back through the same
        // observer. Cancel closes the whole host activity.
        showAlertDialog(titleRes = R.string.fp_problem_title, messageRes = R.string.fp_problem_message,
            positiveRes = R.string.label_try_again,
            negativeRes = R.string.cancel_button, posButton = {
                viewModel.fetchPayOnlineDetails()
            }, negButton = {
                activity?.finish()
            })
    }

    private fun showBoostedInfoDialog(title: String) {
        val ft = parentFragmentManager.beginTransaction()
        val infoDialog = InfoDialogFragment.newInstance(
            title,
            R.layout.fragment_dd_popup_boosted_payment
        )
        // The title also serves as the fragment tag.
        infoDialog.show(ft, title)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Scoped to the activity, so the chosen option and amount stay in the view model that the
        // rest of the payment flow shares.
        activity?.let { viewModel = ViewModelProvider(it, viewModelFactory).get(
            FasterPaymentViewModel::class.java) }
        // Runs on every attach, so the details are requested again each time the fragment is
        // attached.
        viewModel.fetchPayOnlineDetails()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FpChooseAmountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun setupBackHandling() {
        super.setupBackHandling()
        binding.statementCheck.setOnClickListener {
            selectOption(binding.statementCheck)
            viewModel.onPaymentOptionSelected = PaymentOption.STATEMENT
            viewModel.payOnlineAmount = viewModel.payOnlineDetails.statementAmount
        }
        binding.boostedCheck.setOnClickListener {
            selectOption(binding.boostedCheck)
            viewModel.onPaymentOptionSelected = PaymentOption.BOOSTED
            viewModel.payOnlineAmount = viewModel.payOnlineDetails.boostedAmount
        }
        binding.requestedCheck.setOnClickListener {
            selectOption(binding.requestedCheck)
            viewModel.onPaymentOptionSelected = PaymentOption.REQUESTED
            viewModel.payOnlineAmount = viewModel.payOnlineDetails.requestedAmount
        }
        // Does not call selectOption, so the row checks, the stored amount and the continue button
        // are left as they were. The view model takes over from here.
        binding.differentAmountItem.setOnClickListener {
            viewModel.onPaymentOptionSelected = PaymentOption.CUSTOM
            refreshAmounts()
        }
        binding.continueButton.setOnClickListener {
            viewModel.trackSelectAmountContinue()
            viewModel.showConfirmAmount()
        }
        // Disabled and dimmed until selectOption runs for a first choice.
        binding.continueButton.isEnabled = false
        binding.continueButton.alpha = 0.2f
    }

    override fun initViews() {
        // Every emitted result goes to handleViewState.
        viewModel.payOnlineResult.observe(this) {
            handleViewState(it)
        }
    }
}
