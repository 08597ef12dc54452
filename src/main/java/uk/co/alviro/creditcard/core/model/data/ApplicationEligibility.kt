/*
 * Wraps an eligibility enquiry response and turns its state and subState strings into an
 * ApplicationState, comparing them case-insensitively. getApplicationState branches on state first
 * and looks at subState only for quote accept and quote decline.
 */
package uk.co.alviro.creditcard.core.model.data

import com.squareup.moshi.JsonClass
import uk.co.alviro.android.dataclasses.ApplicationState
import uk.co.alviro.android.dataclasses.EligibilityEnquiryResponse

@JsonClass(generateAdapter = true)
data class ApplicationEligibility(
    val data: EligibilityEnquiryResponse
) {

    /**
     * For example, subState "REFERUPSELL" gives REFERRAL, "downsell" gives ACCEPTED_DOWNSELL, and
     * any other value gives ACCEPTED.
     */
    private fun acceptedState(data: EligibilityEnquiryResponse) =
        when {
            data.subState.equals("refer", ignoreCase = true) -> ApplicationState.REFERRAL
            data.subState.equals("referDownSell", ignoreCase = true) -> ApplicationState.REFERRAL
            data.subState.equals("referUpSell", ignoreCase = true) -> ApplicationState.REFERRAL
            data.subState.equals("downsell", ignoreCase = true) -> ApplicationState.ACCEPTED_DOWNSELL
            else -> ApplicationState.ACCEPTED
        }

    /**
     * Duplicate-application and existing-customer declines both map to the same duplicate
     * rejection.
     */
    private fun declinedState(data: EligibilityEnquiryResponse) =
        when {
            data.subState.equals("dupeApplication", ignoreCase = true) -> ApplicationState.REJECTED_DUPLICATE_APPLICATION
            data.subState.equals("existingCustomer", ignoreCase = true) -> ApplicationState.REJECTED_DUPLICATE_APPLICATION
            else -> ApplicationState.REJECTED
        }

    fun getApplicationRef(): String? = this.data.applicationRef

    /**
     * Any state not matched here, including unexpected spellings, yields TECHNICAL_REFERRAL.
     */
    fun getApplicationState(): ApplicationState = when {
        data.state.equals("quoteAccept", ignoreCase = true) -> acceptedState(data)
        data.state.equals("quoteDecline", ignoreCase = true) -> declinedState(data)
        data.state.equals("documentsRequired", ignoreCase = true) -> ApplicationState.REFERRAL_DOCS_REQUIRED
        else -> ApplicationState.TECHNICAL_REFERRAL
    }

    fun isApplicantOver75(): Boolean = this.data.isApplicantOver75
}
