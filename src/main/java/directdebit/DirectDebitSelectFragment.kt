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

import app.ui.binding.DirectDebitMenuBinding

import com.fd.accessplusecs.aqua.R

import uk.co.alviro.creditcard.core.ui.base.BaseFragment
import uk.co.alviro.creditcard.ui.direct_debit.DirectDebitViewModel

/**
 * One click listener serves all five option layouts and the guarantee footer, dispatched by view
 * id.
 */
class DirectDebitSelectFragment: BaseFragment(), View.OnClickListener {
    
    private lateinit var viewModel: DirectDebitViewModel
    // region ViewBinding
    private var binding: DirectDebitMenuBinding? = null
    private fun getBinding(): DirectDebitMenuBinding {
        return binding!!
    }
    // endregion

    // region Listeners

    /*
    * This is method to handle the click listeners
    * */
    override fun onClick(view: View?) {
        // The view must be non-null; a null view throws here.
        val result = when (view!!.id) {
            R.id.layout_payment_requested -> { analytics.trackEvent("DDSelect", "Requested"); 2 }   // This is result code for MINIMUM PAYMENT
            R.id.layout_full_statement_balance -> { analytics.trackEvent("DDSelect", "Full"); 3 }   // This is result code for FULL BALANCE
            R.id.layout_boosted_payment -> { analytics.trackEvent("DDSelect", "Boosted"); 1 }   // This is result code for BOOSTED PAYMENT
            R.id.layout_fixed_amount -> { analytics.trackEvent("DDSelect", "DDSelect_FixedPlus"); 4 }   // This is result code for FIXED PAYMENT
            R.id.layout_dd_guarantee_main_menu_footer -> { analytics.trackEvent("DDSelect", "DDG"); 9 } // This is result code for DD GUARANTEE
            else -> 0
        }
        // Any id not listed above still posts result code 0.
        viewModel.setResultCode(result)
    }
    // endregion

    // region Lifecycle
    //--------------- Lifecycle ---------------
    /** inflate view */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // inflate layout
        binding = DirectDebitMenuBinding.inflate(inflater, container, false)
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
        analytics.trackEvent("DDSelect", "Back")
        return super.popChildFragment()
    }

    override fun setupBackHandling() {
        // find out more clicked get methods
        val title = getString(R.string.label_find_out_more)
        // setup DD menu footer description
        val spanTxt = SpannableStringBuilder()
        // The footer, a space and the link title are appended in that order, so the span covers
        // exactly the title. For example, a 40-character footer and a 13-character title give a
        // span from 41 to 54.
        spanTxt.append(getString(R.string.dd_menu_footer))
        spanTxt.append(" ")
        spanTxt.append(title)
        // bind the event for click
        spanTxt.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                analytics.trackEvent("DDSelect", "FindMore")
                // Tapping "find out more" posts result code 11.
                viewModel.setResultCode(11)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(context!!, R.color.hyperlink)
                ds.isUnderlineText = false
            }
        }, spanTxt.length - title.length, spanTxt.length, 0)
        // enable link clicks
        getBinding().tvDdMainMenuFooterTitle.movementMethod = LinkMovementMethod.getInstance()
        getBinding().tvDdMainMenuFooterTitle.setText(spanTxt, TextView.BufferType.SPANNABLE)

        // Each view registered here is dispatched by its id in onClick. An id missing there yields
        // result code 0.
        getBinding().ddGuaranteeFooter.setOnClickListener(this)
        getBinding().boostedPaymentLayout.setOnClickListener(this)
        getBinding().paymentRequestedLayout.setOnClickListener(this)
        getBinding().fullStatementBalanceLayout.setOnClickListener(this)
        getBinding().fixedAmountLayout.setOnClickListener(this)
    }

    override fun initViews() {
        // get the shared viewModel
        this.activity?.let {
            this.viewModel = ViewModelProvider(it).get(DirectDebitViewModel::class.java)
        }
    }
    // endregion

    // region Companion Object

    /**
     * Method to create the instance of the doe that showing the DD menu
     */
    companion object {
        /**
         * Takes no arguments; all state comes from the shared view model.
         */
        fun create() = DirectDebitSelectFragment()
    }
    // endregion
}
