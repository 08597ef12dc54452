/*
 * Shows the payment requested screen: a description with an inline link, and a Continue button
 * that only takes taps while the footer checkbox is ticked. The link and the button each log an
 * analytics event under "Requested" and then send a result code to the activity-scoped
 * DirectDebitViewModel. A back press logs its own event before the base class handles it.
 * updateNextButton runs at setup, on every checkbox tap and on resume, so the button's look and
 * clickability follow the checkbox however its state changed.
 */
package directdebit

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.DdPaymentRequestedBinding
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.core.ui.base.BaseFragment
import uk.co.alviro.creditcard.ui.direct_debit.DirectDebitViewModel
import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary

class DirectDebitRequestedFragment : BaseFragment() {
    private lateinit var viewModel: DirectDebitViewModel
    private var _binding: DdPaymentRequestedBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DdPaymentRequestedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun popChildFragment(): Boolean {
        analytics.trackEvent("Requested", "Back")
        return super.popChildFragment()
    }

    override fun initViews() {
        activity?.let {
            viewModel = ViewModelProvider(it).get(DirectDebitViewModel::class.java)
        }
    }

    override fun setupBackHandling() {
        binding.apply {
            btnNextDD.setOnClickListener { view ->
                analytics.trackEvent("Requested", "Continue")
                viewModel.setResultCode(5)
            }
            layoutDdMenuFooter.selectionCheckBox.setOnClickListener { view ->
                updateNextButton(layoutDdMenuFooter.selectionCheckBox.isChecked, btnNextDD)
            }
            // Without this call, the button would keep its layout state until the first tap on the
            // checkbox.
            updateNextButton(layoutDdMenuFooter.selectionCheckBox.isChecked, btnNextDD)
            val stringBuilder = SpannableStringBuilder()
            stringBuilder.append(getString(R.string.dd_requested_desc))
            // The link covers a fixed range near the end of the description
            stringBuilder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    analytics.trackEvent("Requested", "FindMore")
                    viewModel.setResultCode(11)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(this@DirectDebitRequestedFragment.context!!, R.color.hyperlink)
                    ds.isUnderlineText = false
                }
            }, stringBuilder.length - 33, stringBuilder.length - 23, 0)
            tvPaymentRequestedMainText.movementMethod = LinkMovementMethod.getInstance()
            tvPaymentRequestedMainText.setText(stringBuilder, TextView.BufferType.SPANNABLE)
        }
    }

    override fun onResume() {
        updateNextButton(
            isChecked = binding.layoutDdMenuFooter.selectionCheckBox.isChecked,
            button = binding.btnNextDD
        )
        super.onResume()
    }

    /**
     * The alpha comes from a dimen resource read as a float through TypedValue. The unchecked case
     * also sets isClickable to false and a content description telling screen readers the button
     * is dimmed.
     */
    private fun updateNextButton(isChecked: Boolean, button: ButtonPrimary) {
        val outValue = TypedValue()
        val alphaResId = if (isChecked) R.dimen.login_enabled_alpha else R.dimen.login_disabled_alpha
        resources.getValue(alphaResId, outValue, true)

        button.alpha = outValue.float
        button.isClickable = isChecked
        button.contentDescription = if (isChecked) "Next" else "Next, dimmed"
    }
}
