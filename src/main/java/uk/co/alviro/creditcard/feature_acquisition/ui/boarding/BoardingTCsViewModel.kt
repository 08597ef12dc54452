/*
 * startBoarding fetches the boarding result in viewModelScope and publishes one of three outcomes
 * per attempt: declineReason on a decline, continueEnabled on success, or failure on an exception.
 * boardingInProgress stays true while the attempt runs. Construction publishes any completed
 * applicant already stored.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.boarding

import analytics.Analytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.DeviceInfoProvider
import app.eventlog.EventLogger
import app.viewmodel.AppState2
import kotlinx.coroutines.launch
import reporting.ErrorReporting
import uk.co.alviro.creditcard.core.model.data.CompletedApplicant
import uk.co.alviro.creditcard.core.repo.WalletRepository
import uk.co.alviro.creditcard.core.repo.data.local.ApplicantLocalStore
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.feature_acquisition.usecase.AmlUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.CheckApplicantEligibilityUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.ClearCachedCreditOfferUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.CompletedApplicantUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.FetchApplicantUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.PartialApplicantUseCase
import uk.co.alviro.creditcard.shared_usecases.EnablePushNotificationsUseCase

/**
 * Signs the credit agreement: startBoarding boards the applicant and reports either that the
 * customer may continue or why boarding was declined.
 */
class BoardingTCsViewModel(
    private val appState: AppState2,
    private val eventLogger: EventLogger,
    private val fetchApplicantUseCase: FetchApplicantUseCase,
    private val clearCachedCreditOfferUseCase: ClearCachedCreditOfferUseCase,
    private val amlUseCase: AmlUseCase,
    private val partialApplicantUseCase: PartialApplicantUseCase,
    private val completedApplicantUseCase: CompletedApplicantUseCase,
    private val checkApplicantEligibilityUseCase: CheckApplicantEligibilityUseCase,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val enablePushNotificationsUseCase: EnablePushNotificationsUseCase,
    private val walletRepository: WalletRepository,
    private val localRepository: ApplicantLocalStore,
    private val errorReporting: ErrorReporting,
    private val analytics: Analytics
) : BaseViewModel() {

    /**
     * Starts false so the first call passes the guard, and is reset in finally on every outcome,
     * so a failed attempt can be tried again.
     */
    val boardingInProgress = MutableLiveData(false)
    val failure = MutableLiveData<Throwable>()
    val continueEnabled = MutableLiveData<Boolean>()
    val declineReason = MutableLiveData<DeclineReason?>()

    private val mutableCompletedApplicant = MutableLiveData<CompletedApplicant>()
    val completedApplicant: LiveData<CompletedApplicant> get() = mutableCompletedApplicant

    init {
        // When nothing is stored, completedApplicant stays without a value.
        completedApplicantUseCase.getCompletedApplicant()?.let { mutableCompletedApplicant.value = it }
    }

    /**
     * The placeholder success screen is for UAT only, so a boarded customer always goes on to the
     * wallet and notifications step.
     */
    fun isPushPermissionNeeded(): Boolean = true

    fun startBoarding() {
        // viewModelScope dispatches on Dispatchers.Main.immediate. When this is called on the main
        // thread, the coroutine sets the flag before launch returns, so a second tap during the
        // request stops here.
        if (boardingInProgress.value == true) return
        viewModelScope.launch {
            boardingInProgress.value = true
            try {
                val boarding = fetchApplicantUseCase.execute(Unit)
                // Any state other than boardSuccess, in any letter case, is a decline. A subState
                // containing "doc" gives DocRequired, one containing "complex" gives Complex, and
                // anything else, null included, gives Ineligible. "docComplex" is DocRequired
                // because doc is tested first. A success with no aer is still declined, as
                // AerNull.
                val reason = when {
                    !boarding.state.equals("boardSuccess", ignoreCase = true) -> when {
                        boarding.subState.orEmpty().contains("doc", ignoreCase = true) -> DeclineReason.DocRequired.INSTANCE
                        boarding.subState.orEmpty().contains("complex", ignoreCase = true) -> DeclineReason.Complex.INSTANCE
                        else -> DeclineReason.Ineligible.INSTANCE
                    }
                    boarding.aer == null -> DeclineReason.AerNull.INSTANCE
                    else -> null
                }
                if (reason != null) {
                    // Nothing is cleared on a decline, so the cached offer and answers stay in
                    // place.
                    declineReason.value = reason
                } else {
                    // The application is done with: its offer, answers and checks are not needed
                    // by the customer who now holds the account.
                    clearCachedCreditOfferUseCase.clear(Unit)
                    partialApplicantUseCase.clear()
                    checkApplicantEligibilityUseCase.clear()
                    amlUseCase.reset()
                    // The only place continueEnabled is set; a decline or a failure leaves it as
                    // it was.
                    continueEnabled.value = true
                }
            } catch (e: Exception) {
                errorReporting.report(e)
                // Any Exception from the fetch or from the clearing lands here and is reported
                // before it is published.
                failure.value = e
            } finally {
                boardingInProgress.value = false
            }
        }
    }
}
