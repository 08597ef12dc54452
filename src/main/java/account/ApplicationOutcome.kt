/*
 * Turns an application response's state and subState strings into an ApplicationState, and passes
 * through its APR, credit limit and reference. All comparisons ignore letter case. State is
 * checked first: cancelled or expired means REJECTED, decline is refined by resolveDeclinedState,
 * and any state not listed goes to resolveSubState.
 */
package account

import uk.co.alviro.android.dataclasses.ApplicationResponseData
import uk.co.alviro.android.dataclasses.ApplicationState

class ApplicationOutcome(private val applicationResponseData: ApplicationResponseData) {

    /**
     * Branches are tried in order and the first match wins, so the specific states are settled
     * before the fallback to subState.
     */
    fun getApplicationState(): ApplicationState = when {
        applicationResponseData.state.equals("applicationCancelled", true) || applicationResponseData.state.equals("applicationExpired", true) -> ApplicationState.REJECTED
        applicationResponseData.state.equals("documentsRequired", true) -> ApplicationState.REFERRAL_DOCS_REQUIRED
        applicationResponseData.state.equals("complex", true) -> ApplicationState.TECHNICAL_REFERRAL
        applicationResponseData.state.equals("decline", true) -> resolveDeclinedState(applicationResponseData)
        else -> resolveSubState(applicationResponseData)
    }

    /**
     * Only a decline whose subState is dupeApplication counts as a duplicate; every other decline
     * is REJECTED.
     */
    private fun resolveDeclinedState(data: ApplicationResponseData): ApplicationState = when {
        data.subState.equals("dupeApplication", true) -> ApplicationState.REJECTED_DUPLICATE_APPLICATION
        else -> ApplicationState.REJECTED
    }

    /**
     * The subState refer means documents are required, and the other listed referral reasons give
     * REFERRAL. Any subState not listed here gives ACCEPTED.
     */
    private fun resolveSubState(data: ApplicationResponseData): ApplicationState = when {
        data.subState.equals("refer", true) -> ApplicationState.REFERRAL_DOCS_REQUIRED
        data.subState.equals("referInstantSpend", true) -> ApplicationState.REFERRAL
        data.subState.equals("referDownSellInstantSpend", true) -> ApplicationState.REFERRAL
        data.subState.equals("referUpSellInstantSpend", true) -> ApplicationState.REFERRAL
        data.subState.equals("adverseBureau", true) -> ApplicationState.REFERRAL
        data.subState.equals("otherBureau", true) -> ApplicationState.REFERRAL
        data.subState.equals("affordability", true) -> ApplicationState.REFERRAL
        data.subState.equals("pendingReview", true) -> ApplicationState.REFERRAL
        else -> ApplicationState.ACCEPTED
    }

    fun getApr(): Float = applicationResponseData.apr
    fun getCreditLimit(): Float = applicationResponseData.creditLimit
    fun getApplicationRef(): String = applicationResponseData.applicationRef

}
