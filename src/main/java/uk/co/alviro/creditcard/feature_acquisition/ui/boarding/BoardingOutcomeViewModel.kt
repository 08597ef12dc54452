package uk.co.alviro.creditcard.feature_acquisition.ui.boarding

import app.entitlements.GardeRio
import livedata.SingleLiveEvent
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.feature_acquisition.usecase.CheckApplicantEligibilityUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.CompletedApplicantUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.GetApplicantReferenceUseCase

/**
 * Backs the boarding outcome screens: their buttons fire welcomeEvent (start again) and retryEvent
 * (send the outstanding documents on the web, under the application reference).
 */
class BoardingOutcomeViewModel(
    private val applicationReferenceUseCase: GetApplicantReferenceUseCase,
    private val completedApplicantUseCase: CompletedApplicantUseCase,
    private val checkEligibilityUseCase: CheckApplicantEligibilityUseCase,
    private val gardeRio: GardeRio
) : BaseViewModel() {

    val welcomeEvent = SingleLiveEvent<Void?>()
    val retryEvent = SingleLiveEvent<Void?>()

    /** Null when no reference has been stored, so the retry button then does nothing. */
    val applicationReference: String?
        get() = applicationReferenceUseCase.getApplicantReference().ifEmpty { null }

    fun fireWelcomeEvent() = welcomeEvent.call()

    fun fireRetryEvent() = retryEvent.call()

    /** The web page where the applicant sends the documents for this application. */
    fun getRemoteConfigValue(applicationReference: String): String =
        gardeRio.buildApplicationUrl(applicationReference)

    /** Drops the finished application, so the welcome screen starts a new one. */
    fun refreshData() {
        completedApplicantUseCase.clear()
        checkEligibilityUseCase.clear()
    }
}
