/*
 * Renders the direct debit menu for the payment type the user has picked, and turns taps on its
 * rows into numeric result codes for the shared DirectDebitViewModel. initViews fetches the
 * activity-scoped view model and observes amountTypeData into the local type. setupBackHandling
 * reads that view model, so it must run after initViews; it fills in the amounts, dates and a
 * footer link, then draws the menu for the current type. onClick updates type, writes it back
 * through setAmountType and, for recognised rows, sends a code. updateMenuForType hides the row of
 * the selected type and shows the other three.
 */
package directdebit

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.core.ui.base.BaseFragment
import uk.co.alviro.creditcard.core.utils.formatTwoDecimals
import uk.co.alviro.creditcard.ui.direct_debit.DirectDebitViewModel
import databinding.DirectDebitMenuBinding

class DirectDebitMenuFragment : BaseFragment(), View.OnClickListener {
    private lateinit var viewModel: DirectDebitViewModel
    private lateinit var type: DirectDebitViewModel.PaymentAmount
    private var _binding: DirectDebitMenuBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that span throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DirectDebitMenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun initViews() {
        activity?.let {
            // Scoped to the activity, so fragments of the same activity share one view model. If
            // activity is null, the property stays unassigned and the observe call below throws.
            viewModel = ViewModelProvider(it).get(DirectDebitViewModel::class.java)
        }
        // Later changes update type only; the menu is not redrawn here.
        viewModel.amountTypeData.observe(this) { chosenType ->
            type = chosenType
        }
    }

    override fun setupBackHandling() {
        binding.apply {
            val viewStr = getString(R.string.label_find_out_more)
            // The builder holds the footer text, a space and the link text, so the span from
            // length minus viewStr.length up to length covers exactly the link. A 20-character
            // footer and a 13-character link give length 34 and a span of 21 to 34.
            val stringBuilder: SpannableStringBuilder = SpannableStringBuilder().let {
                it.append(getString(R.string.dd_menu_footer))
                it.append(" ")
                it.append(viewStr)
            }.also {
                it.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        viewModel.setResultCode(11)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = ContextCompat.getColor(context!!, R.color.hyperlink)
                        ds.isUnderlineText = false
                    }
                }, it.length-viewStr.length, it.length, 0)
            }
            // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpan.
            findOutMoreText.movementMethod = LinkMovementMethod.getInstance()
            findOutMoreText.setText(stringBuilder, TextView.BufferType.SPANNABLE)
            boostedPaymentEdit.setOnClickListener(this@DirectDebitMenuFragment)
            chosenPaymentOption.setOnClickListener(this@DirectDebitMenuFragment)
            guaranteeFooter.setOnClickListener(this@DirectDebitMenuFragment)
            paymentRequestedEdit.setOnClickListener(this@DirectDebitMenuFragment)
            fullStatementEdit.setOnClickListener(this@DirectDebitMenuFragment)
            fixedAmountEdit.setOnClickListener(this@DirectDebitMenuFragment)
            // Amounts are converted to Double and formatted to two decimals before being placed in
            // the pound currency string.
            paymentRequestedAmount.text =  getString(R.string.pound_currency_and_amount, viewModel.getPaymentRequested().toDouble().formatTwoDecimals())
            dueDateText.text = viewModel.getDueDate()
            issuedDateText.text = viewModel.getIssuedDate()
            balanceAmount.text = getString(R.string.pound_currency_and_amount, viewModel.getBalance().toDouble().formatTwoDecimals())
            // Seeds the lateinit type before updateMenuForType reads it; when amountTypeData holds
            // no value yet, BoostedPayment is used.
            type = viewModel.amountTypeData.value ?: DirectDebitViewModel.PaymentAmount.BoostedPayment
            updateMenuForType()
        }
    }

    /**
     * Each edit row selects its type and sends its code: payment requested gives MinimumPayment
     * and 2, full statement gives FullBalance and 3, fixed amount gives FixedPayment and 4, and
     * boosted gives BoostedPayment and 1. The chosen option row resends the code for the current
     * type and the guarantee footer sends 9. Other ids send nothing, yet setAmountType still
     * republishes the type.
     */
    override fun onClick(v: View?) {
        // Result code passed to the view model; 0 means no navigation
        var commandWord = 0
        val viewId = v!!.id
        if (viewId != R.id.layout_payment_requested_edit_menu) {
            if (viewId != R.id.layout_fixed_amount_edit_menu) {
                if (viewId != R.id.layout_full_statement_balance_edit_menu) {
                    if (viewId != R.id.layout_boosted_payment_edit_menu) {
                        if (viewId == R.id.layout_chosen_payment_option) {
                            commandWord = getSelectedTypeId()
                        } else if (viewId == R.id.layout_dd_guarantee_edit_main_menu_footer) {
                            commandWord = 9
                        }
                    } else {
                        type = DirectDebitViewModel.PaymentAmount.BoostedPayment
                        commandWord = 1
                    }
                } else {
                    type = DirectDebitViewModel.PaymentAmount.FullBalance
                    commandWord = 3
                }
            } else {
                type = DirectDebitViewModel.PaymentAmount.FixedPayment
                commandWord = 4
            }
        } else {
            type = DirectDebitViewModel.PaymentAmount.MinimumPayment
            commandWord = 2
        }
        viewModel.setAmountType(type)
        if (commandWord != 0) {
            viewModel.setResultCode(commandWord)
        }
    }

    /**
     * Uses the same numbers onClick assigns to each type's row, so tapping the chosen option row
     * sends the code that tapping that type's own edit row would.
     */
    private fun getSelectedTypeId() = when (type) {
        is DirectDebitViewModel.PaymentAmount.BoostedPayment -> 1
        is DirectDebitViewModel.PaymentAmount.MinimumPayment -> 2
        is DirectDebitViewModel.PaymentAmount.FullBalance -> 3
        is DirectDebitViewModel.PaymentAmount.FixedPayment -> 4
    }
    /**
     * Hides only the row for the current type, shows the other three, then sets the title. For
     * FixedPayment, the fixed amount row is hidden and the title is dd_menu_fixed_title.
     */
    private fun updateMenuForType() {
        val label = when(type) {
            is DirectDebitViewModel.PaymentAmount.BoostedPayment -> {
                setFixedAmountVisibility(View.VISIBLE)
                setFullStatementVisibility(View.VISIBLE)
                setRequestedVisibility(View.VISIBLE)
                setBoostedVisibility(View.GONE)
                getString(R.string.dd_menu_boosted_title)
            }
            is DirectDebitViewModel.PaymentAmount.FullBalance -> {
                setFixedAmountVisibility(View.VISIBLE)
                setFullStatementVisibility(View.GONE)
                setRequestedVisibility(View.VISIBLE)
                setBoostedVisibility(View.VISIBLE)
                getString(R.string.dd_menu_full_title)
            }
            is DirectDebitViewModel.PaymentAmount.MinimumPayment -> {
                setFixedAmountVisibility(View.VISIBLE)
                setFullStatementVisibility(View.VISIBLE)
                setRequestedVisibility(View.GONE)
                setBoostedVisibility(View.VISIBLE)
                getString(R.string.dd_menu_requested_title)
            }
            is DirectDebitViewModel.PaymentAmount.FixedPayment -> {
                setFixedAmountVisibility(View.GONE)
                setFullStatementVisibility(View.VISIBLE)
                setRequestedVisibility(View.VISIBLE)
                setBoostedVisibility(View.VISIBLE)
                getString(R.string.dd_menu_fixed_title)
            }
            else -> ""
        }
        binding.selectedTypeText.text = label
    }

    private fun setBoostedVisibility(visibility: Int) {
        binding.boostedPaymentEdit.visibility = visibility
    }

    private fun setFixedAmountVisibility(visibility: Int) {
        binding.fixedAmountEdit.visibility = visibility
    }

    /**
     * The full statement and requested rows each have a divider that follows their visibility, so
     * hiding one of these rows also hides its divider.
     */
    private fun setFullStatementVisibility(visibility: Int) {
        binding.fullStatementEdit.visibility = visibility
        binding.fullStatementDivider.visibility = visibility
    }

    private fun setRequestedVisibility(visibility: Int) {
        binding.paymentRequestedEdit.visibility = visibility
        binding.requestedDivider.visibility = visibility
    }
}
