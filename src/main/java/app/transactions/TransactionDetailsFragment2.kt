/*
 * On initViews the fragment records the TRANSACTION_DETAILS state and fills its views from the
 * argument bundle. Title and reference are shown as given, the amount goes through the app's
 * currency format, and the date is parsed and reformatted to day and month. The two processing
 * notes show only for pending transactions, and back calls goBack.
 */
package app.transactions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.account.FormatConfig
import app.ui.binding.FragmentOrionTransactionDetailsBinding
import uk.co.alviro.creditcard.bip.fragment.BipBaseFragment
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.utils.formatDayAndMonth
import uk.co.alviro.creditcard.core.utils.parseDate
import uk.co.alviro.creditcard.core.utils.setVisibilityFromBoolean

/**
 * The Orion transaction details screen. Shows the transaction passed in the arguments by the
 * account summary (ARG_TITLE, ARG_AMOUNT, ARG_DATE, ARG_REFERENCE, ARG_IS_PENDING).
 */
class TransactionDetailsFragment2 : BipBaseFragment() {

    /**
     * Held only while the view exists; onDestroyView clears it.
     */
    private var binding: FragmentOrionTransactionDetailsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewBinding = FragmentOrionTransactionDetailsBinding.inflate(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun initViews() {
        navigateToState(OrionState.TRANSACTION_DETAILS)
        // Without arguments an empty bundle is used: the text fields get null, the amount 0.0 and
        // pending false.
        val args = arguments ?: Bundle()
        binding?.apply {
            titleView.text = args.getString("ARG_TITLE")
            textTransactionAmount.text = FormatConfig.currencyFormat.format(args.getDouble("ARG_AMOUNT"))
            // A missing date, or one that parseDate yields null for, leaves the field empty.
            textPurchaseDate.text = args.getString("ARG_DATE")?.parseDate()?.formatDayAndMonth()
            textReferenceNumber.text = args.getString("ARG_REFERENCE")
            val pending = args.getBoolean("ARG_IS_PENDING")
            textBeingProcessed.setVisibilityFromBoolean(pending)
            textProcessTime.setVisibilityFromBoolean(pending)
            backButton.setOnClickListener { goBack() }
        }
    }
}
