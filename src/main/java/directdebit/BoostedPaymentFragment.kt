/*
 * Shows a boosted-payment description with an embedded link and a Next button gated by a footer
 * checkbox, and reports the user's choice to the activity-shared DirectDebitViewModel through
 * setResultCode. initViews fetches the view model and setupBackHandling wires the views, so
 * initViews must run first or reading the lateinit viewModel throws. The Next button's alpha,
 * clickability and accessibility text are worked out again from the checkbox during setup, on each
 * resume and on each checkbox click. Analytics events are sent for continue, back and the link.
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

import app.ui.binding.DdBoostedPaymentBinding

import com.fd.accessplusecs.aqua.R

import uk.co.alviro.creditcard.core.ui.base.BaseFragment
import uk.co.alviro.creditcard.ui.direct_debit.DirectDebitViewModel
import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary

class BoostedPaymentFragment: BaseFragment() {
    
    private lateinit var viewModel: DirectDebitViewModel
    // region ViewBinding
    private var binding: DdBoostedPaymentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window binding is null and
     * the !! throws a NullPointerException.
     */
    private fun getBinding(): DdBoostedPaymentBinding {
        return binding!!
    }
    // endregion

    // region Listeners

    /** handle continue button click */
    private fun onContinueClicked(view: View) {
        analytics.trackEvent("Boosted", "Continue")
        // The checkbox is not checked here; this relies on updateNextButton having made the button
        // non-clickable while the box is unchecked.
        viewModel.setResultCode(5)
    }

    /** handle checkbox click */
    private fun onCheckboxClicked(view: View) {
        // The click listener fires after the box toggles, so isChecked already holds the new
        // state.
        val validated = getBinding().footerBinding.selectionCheckBox.isChecked
        updateNextButton(validated, getBinding().nextButton)
    }
    // endregion

    // region Lifecycle
    //--------------- Lifecycle ---------------
    /** inflate view */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // inflate layout
        binding = DdBoostedPaymentBinding.inflate(inflater, container, false)
        val root = getBinding().root
        return root
    }

    /** destroy viewBinding */
    override fun onDestroyView() {
        // Clearing the binding before calling super stops the fragment from holding the old view
        // hierarchy once its view is gone.
        binding = null
        super.onDestroyView()
    }

    /** initialize state */
    override fun onResume() {
        // initialize button state
        val validated = getBinding().footerBinding.selectionCheckBox.isChecked
        // Runs before super.onResume, so the button already matches the checkbox state when the
        // fragment becomes active.
        updateNextButton(validated, getBinding().nextButton)
        super.onResume()
    }
    // endregion

    // region BaseFragment overrides
    //--------------- BaseFragment overrides ---------------

    override fun popChildFragment(): Boolean {
        analytics.trackEvent("Boosted", "Back")
        return super.popChildFragment()
    }

    override fun setupBackHandling() {
        // intialize button state
        val validated = getBinding().footerBinding.selectionCheckBox.isChecked
        updateNextButton(validated, getBinding().nextButton)

        // string variables
        val title = getString(R.string.dd_boosted_desc, viewModel.getFormattedOtherAmount())
        // setup Boosted payment description
        val spanTxt = SpannableStringBuilder()
        // The link span is counted back from the end of this formatted text. It starts 35
        // characters and ends 24 characters before the end, so a 100-character string links
        // indices 65 to 76, which is eleven characters. The link's position therefore depends
        // entirely on the length of the string's tail.
        spanTxt.append(title)

        // find out more clicked listener
        spanTxt.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                analytics.trackEvent("Boosted", "FindMore")
                viewModel.setResultCode(10)
            }

            override fun updateDrawState(ds: TextPaint) {
                // Draws the link in the hyperlink colour with no underline; context!! throws if
                // the fragment is detached when the text is drawn.
                ds.color = ContextCompat.getColor(context!!, R.color.hyperlink)
                ds.isUnderlineText = false
            }
        }, spanTxt.length - 35, spanTxt.length - 24, 0)

        // enable link clicks
        getBinding().description.movementMethod = LinkMovementMethod.getInstance()
        // LinkMovementMethod is needed for taps on the ClickableSpan to reach onClick, and
        // SPANNABLE keeps the span attached to the text.
        getBinding().description.setText(spanTxt, TextView.BufferType.SPANNABLE)
        // subscribe to button events
        getBinding().nextButton.setOnClickListener(::onContinueClicked)
        getBinding().footerBinding.selectionCheckBox.setOnClickListener(::onCheckboxClicked)
    }

    override fun initViews() {
        // get the shared viewModel
        this.activity?.let {
            // The view model is scoped to the activity, so every fragment here shares one instance
            // and its state.
            this.viewModel = ViewModelProvider(it).get(DirectDebitViewModel::class.java)
        }
    }
    // endregion

    // region Helper methods

    /** updates Next button state */
    private fun updateNextButton(validated: Boolean, button: ButtonPrimary) {
        val dimToAlpha = TypedValue()
        // Passing resolveRefs as true makes getValue follow resource references to the final value
        // before it is read as a float.
        resources.getValue(
            if (validated) R.dimen.login_enabled_alpha else R.dimen.login_disabled_alpha,
            dimToAlpha,
            true
        )
        button.alpha = dimToAlpha.float
        // The button is made non-clickable rather than disabled, so its dimmed look comes only
        // from the alpha set above.
        button.isClickable = validated
        button.contentDescription = if (validated) "Next" else "Next, dimmed"
    }
    // endregion
    
}
