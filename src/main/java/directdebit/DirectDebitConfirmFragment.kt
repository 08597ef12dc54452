/*
 * Shows the bank details and payment amount held in the shared DirectDebitViewModel for
 * confirmation, and submits them with updateDirectDebit when the confirm button is tapped.
 * initViews obtains the view model and observes loadingData, which switches the button between a
 * processing state and enabled. setupBackHandling then fills the text views, so it needs initViews
 * to have run first. Titles switch to edit-mode wording when the view model reports it is
 * validated, and tapping the guarantee footer sets a result code instead of submitting.
 */
package directdebit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import app.ui.binding.FragmentDdConfirmBankDetailsBinding

import com.fd.accessplusecs.aqua.R

import uk.co.alviro.android.dataclasses.AmountType
import uk.co.alviro.creditcard.core.ui.base.BaseFragment
import uk.co.alviro.creditcard.ui.direct_debit.DirectDebitViewModel

class DirectDebitConfirmFragment: BaseFragment() {
    
    private lateinit var viewModel: DirectDebitViewModel
    // region ViewBinding
    private var binding: FragmentDdConfirmBankDetailsBinding? = null
    private fun getBinding(): FragmentDdConfirmBankDetailsBinding {
        // Valid only while the view exists; before onCreateView or after onDestroyView the !!
        // throws.
        return binding!!
    }
    // endregion

    // region Listeners

    /** handle next button click */
    private fun onContinueClicked(view: View) {
        // Maps the selected type to an analytics suffix; for example, boostedPayment gives the
        // label DDConfirm_Boosted. Any other type leaves the suffix empty, so the label is just
        // DDConfirm_.
        val result = when (viewModel.getSelectedAmountType()) {
            AmountType.fullBalance -> "Full"
            AmountType.fixedPayment -> "FixedPlus"
            AmountType.boostedPayment -> "Boosted"
            AmountType.minimumPayment -> "Requested"
            else -> ""
        }
        analytics.trackEvent("DDConfirm", "Continue", "DDConfirm_$result")
        // While the update runs, the button follows loadingData, which this fragment observes but
        // never sets.
        viewModel.updateDirectDebit()
    }

    /** handle guarantee footer click */
    private fun onChangeClicked(view: View) {
        analytics.trackEvent("DDConfirm", "DDG")
        viewModel.setResultCode(9)
    }
    // endregion

    // region Data Handlers
    private fun showLoading(loading: Boolean) {
        // Only true calls showProcessing and only false re-enables the button; neither branch
        // disables it directly.
        if (loading) getBinding().btnConfirm.showProcessing() else getBinding().btnConfirm.isEnabled = true
    }
    // endregion

    // region Lifecycle
    //--------------- Lifecycle ---------------
    /** inflate view */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // inflate layout
        binding = FragmentDdConfirmBankDetailsBinding.inflate(inflater, container, false)
        val root = getBinding().root
        return root
    }

    /** destroy viewBinding */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    // endregion

    // region BaseFragment overrides
    //--------------- BaseFragment overrides ---------------

    override fun popChildFragment(): Boolean {
        analytics.trackEvent("DDConfirm", "Back")
        return super.popChildFragment()
    }

    override fun setupBackHandling() {
        // edit mode titles
        if (viewModel.isValidated()) {
            getBinding().tvDdConfirmBankDetailsTitle.text = getString(R.string.dd_edit_confirm_bank_details_title)
            getBinding().tvWelcomeDdGuarantee.text = getString(R.string.label_direct_debit_guarantee_manage_dd)
        }

        // bank details
        getBinding().tvDdConfirmAcctName.text = viewModel.accountNameData.value
        getBinding().tvDdConfirmAcctNumber.text = viewModel.accountNumberData.value
        getBinding().tvDdConfirmSortCode.text = viewModel.sortCodeData.value
        // A zero other amount shows the label from amountLabel with the amount-type caption. Any
        // other value is formatted with the double_decimal_format string and wrapped in
        // pound_currency_and_amount, and the amount-type view keeps its layout text.
        if (viewModel.otherAmountData.value == 0.0) {
            getBinding().tvDdConfirmPaymentMethod.text = amountLabel
            getBinding().tvDdConfirmAmountType.text = getString(R.string.dd_confirm_amount_type)
        } else {
            getBinding().tvDdConfirmPaymentMethod.text = getString(R.string.pound_currency_and_amount, String.format(getString(R.string.double_decimal_format), viewModel.otherAmountData.value))
        }

        // add listeners
        getBinding().btnConfirm.setOnClickListener(::onContinueClicked)
        getBinding().ddGuaranteeFooter.setOnClickListener(::onChangeClicked)
    }

    override fun initViews() {
        // get the shared viewModel
        this.activity?.let {
            this.viewModel = ViewModelProvider(it).get(DirectDebitViewModel::class.java)
        }

        // subscribe to viewModel's observable data
        viewModel.loadingData.observe(viewLifecycleOwner) { showLoading(it) }
    }
    // endregion

    // region Helper methods
    private val amountLabel: String get() {
        // fixedPayment and any unlisted type give an empty label, so the payment-method text is
        // blank for them.
        return when (viewModel.getSelectedAmountType()) {
            AmountType.fullBalance -> "Full Balance"
            AmountType.minimumPayment -> "Minimum Payment"
            AmountType.boostedPayment -> "Boosted Payment"
            else -> ""
        }
    }
    // endregion

}
