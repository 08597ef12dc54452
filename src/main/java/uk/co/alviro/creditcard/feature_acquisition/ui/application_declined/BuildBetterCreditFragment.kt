/*
 * Shows a help screen whose body text is parsed from an HTML string resource. The binding exists
 * only between onCreateView and onDestroyView. Both buttons dismiss the host and differ only in
 * the analytics action they record.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.application_declined

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.parseAsHtml
import binding.ContentBinding
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.feature_acquisition.base.BaseOnboardingFragment

class BuildBetterCreditFragment : BaseOnboardingFragment() {

    private var _binding: ContentBinding? = null
    /**
     * Throws if read outside the window from onCreateView to onDestroyView.
     */
    private val binding: ContentBinding get() = _binding!!

    private var state: OrionState = OrionState.HELP_CREDIT
    private val trackingName: String = "DeclineCredit"
    private val screenName: String = "ApplicationOutcomes"

    /**
     * This reads through binding, so it is only valid while the view exists.
     */
    override val contentView: View get() = binding.titleText

    override val trackingSource: String get() = screenName
    override val trackingId: String get() = trackingName

    override val orionState: OrionState get() = state

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = ContentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bodyText.text =
            getString(R.string.tag_eligibility_credit_agencies).parseAsHtml()

        binding.cancelButton.setOnClickListener { onDismissClicked(it) }
        binding.submitButton.setOnClickListener { onCloseClicked(it) }
    }

    private fun onDismissClicked(view: View) {
        // The "Dismiss" and "Close" action names are the only way analytics can tell the two
        // buttons apart, because both lead to the same dismissHost call.
        analytics.trackEvent("HCApplicationDeclinedBuildBetterCredit", "Dismiss")
        dismissHost()
    }

    private fun onCloseClicked(view: View) {
        analytics.trackEvent("HCApplicationDeclinedBuildBetterCredit", "Close")
        dismissHost()
    }

}
