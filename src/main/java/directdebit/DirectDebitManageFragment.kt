/*
 * Displays the current direct debit held in the shared DirectDebitViewModel and lets the user open
 * a cancel panel and then confirm the cancellation. initViews gets the view model and binds each
 * of its LiveData values to a view, so anything the view model publishes is rendered, including
 * the results of fetchDirectDebitDetails on each resume. The cancelDDOpenData flag drives the
 * mode: the cancel link opens the panel, the confirm button either cancels or marks the debit
 * validated, and back closes the panel before leaving. setupBackHandling attaches the two button
 * listeners.
 */
package directdebit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import app.ui.binding.DirectDebitManageBinding

import com.fd.accessplusecs.aqua.R

import uk.co.alviro.android.dataclasses.AmountType
import uk.co.alviro.creditcard.core.ui.base.BaseFragment
import uk.co.alviro.creditcard.ui.direct_debit.DirectDebitViewModel

class DirectDebitManageFragment: BaseFragment() {
    
    private lateinit var viewModel: DirectDebitViewModel
    // region ViewBinding
    private var binding: DirectDebitManageBinding? = null
    private fun getBinding(): DirectDebitManageBinding {
        // Valid only between onCreateView and onDestroyView; at any other time the !! throws.
        return binding!!
    }
    // endregion

    // region Listeners

    /** handle guarantee click */
    private fun onManageClicked(view: View) {
        viewModel.setResultCode(9)
    }

    /** handle cancel text click */
    private fun onEditClicked(view: View) {
        // Setting the LiveData directly triggers updateCancelState through its observer, which
        // hides this link and relabels the edit button as confirm.
        viewModel.cancelDDOpenData.value = true
    }

    /** handle confirm button click */
    private fun onConfirmClicked(view: View) {
        // One button does two jobs: with the cancel panel open it cancels the debit, otherwise it
        // marks the view model validated and records NotCancelled.
        if (viewModel.isCancelDDOpen()) {
            viewModel.cancelDirectDebit()
        } else {
            viewModel.setValidated(true)
            viewModel.setCancelResult(DirectDebitViewModel.CancelResult.NotCancelled)
        }
    }
    // endregion

    // region Data Handlers
    private fun updateAmount(binding: DirectDebitManageBinding, amount: Double?) {
        // Null and zero both fall back to the amount-type label. Any other value, such as 12.5,
        // shows as £12.50, formatted to two decimals in the default locale.
        if (amount == null || amount == 0.0) {
            binding.paymentMethodText.text = this.amountLabel
            binding.amountTypeText.text = getString(R.string.dd_confirm_amount_type)
            return
        }
        val amountText = String.format("\u00a3%.2f", amount)
        binding.paymentMethodText.text = amountText
    }

    private fun updateReference(binding: DirectDebitManageBinding, reference: String?) {
        // Its observer feeds it values from accountNameData.
        binding.accountNameText.text = reference
    }

    private fun updateDueDate(binding: DirectDebitManageBinding, dueDate: String?) {
        // Its observer feeds it values from sortCodeData.
        binding.sortCodeText.text = dueDate
    }

    private fun updateBankName(binding: DirectDebitManageBinding, bankName: String?) {
        // Its observer feeds it values from accountNumberData.
        binding.accountNumberText.text = bankName
    }

    private fun updateCancelState(binding: DirectDebitManageBinding, isCancelDDOpen: Boolean) {
        // The two states mirror each other: the cancel link and the guarantee layout are never
        // visible together, and the button text and title switch with them.
        binding.cancelText.visibility = if (isCancelDDOpen) View.GONE else View.VISIBLE
        binding.guaranteeLayout.visibility = if (isCancelDDOpen) View.VISIBLE else View.GONE
        binding.editButton.setText(if (isCancelDDOpen) R.string.confirm else R.string.label_edit)
        binding.mainTitleText.text = getString(if (isCancelDDOpen) R.string.dd_manage_cancel_dd else R.string.dd_manage_dd_title)
    }
    // endregion

    // region Lifecycle
    //--------------- Lifecycle ---------------
    /** inflate view */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // inflate layout
        binding = DirectDebitManageBinding.inflate(inflater, container, false)
        val root = getBinding().root
        return root
    }

    /** destroy viewBinding */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /** initialize state */
    override fun onResume() {
        super.onResume()

        // Fetches again on every resume, after super.onResume, so returning to this screen
        // refreshes the details through the observers.
        viewModel.fetchDirectDebitDetails()
    }
    // endregion

    // region BaseFragment overrides
    //--------------- BaseFragment overrides ---------------

    override fun popChildFragment(): Boolean {
        // Back with the cancel panel open only closes the panel and returns false without the base
        // handling, so the next back press goes to super.
        return if (viewModel.isCancelDDOpen()) {
            viewModel.setCancelDDOpen(false)
            false
        } else {
            super.popChildFragment()
        }
    }

    override fun setupBackHandling() {
        // add listeners
        getBinding().cancelText.setOnClickListener(::onEditClicked)
        getBinding().editButton.setOnClickListener(::onConfirmClicked)
    }

    override fun initViews() {
        // get the shared viewModel
        this.activity?.let {
            this.viewModel = ViewModelProvider(it).get(DirectDebitViewModel::class.java)
        }
        // The binding is captured once and used by every observer; the observers are tied to
        // viewLifecycleOwner, so they stop before onDestroyView clears the binding.
        val viewBinding = getBinding()

        // subscribe to viewModel's observable data
        viewModel.cancelDDOpenData.observe(viewLifecycleOwner) { updateCancelState(viewBinding, it) }
        viewModel.accountNameData.observe(viewLifecycleOwner) { accountName -> updateReference(viewBinding, accountName) }
        viewModel.otherAmountData.observe(viewLifecycleOwner) { otherAmount -> updateAmount(viewBinding, otherAmount) }
        viewModel.sortCodeData.observe(viewLifecycleOwner) { sortCode -> updateDueDate(viewBinding, sortCode) }
        viewModel.accountNumberData.observe(viewLifecycleOwner) { accountNumber -> updateBankName(viewBinding, accountNumber) }

        // manage listeners
        viewBinding.guaranteeLayout.setOnClickListener(::onManageClicked)
    }
    // endregion

    // region Helper methods
    private val amountLabel: String get() {
        // fixedPayment and any unlisted type produce an empty label.
        return when (viewModel.getSelectedAmountType()) {
            AmountType.fullBalance -> "Full Balance"
            AmountType.minimumPayment -> "Minimum Payment"
            AmountType.boostedPayment -> "Boosted Payment"
            else -> ""
        }
    }
    // endregion

    companion object {
        /**
         * Takes no arguments; the fragment gets all its data from the activity's view model.
         */
        fun create() = DirectDebitManageFragment()
    }
}
