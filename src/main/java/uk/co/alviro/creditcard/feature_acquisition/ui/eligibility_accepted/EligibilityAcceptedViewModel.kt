/*
 * Holds the state for the eligibility-accepted screen, which the UI observes through its LiveData
 * fields. On creation it loads the completed applicant and reads whether the application was
 * already edited. Editing details copies the applicant into partial-applicant storage, marks the
 * application edited, clears the completed applicant and opens the editor. Save and continue only
 * logs an analytics event and raises continueRequested.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.eligibility_accepted

import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import storage.ApplicationKeyStorage
import uk.co.alviro.creditcard.core.model.data.CompletedApplicant
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.toPartialApplicant
import uk.co.alviro.creditcard.feature_acquisition.usecase.CompletedApplicantUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.PartialApplicantUseCase

class EligibilityAcceptedViewModel constructor(
    private val privateStore: ApplicationKeyStorage,
    private val getPartialApplicantUseCase: PartialApplicantUseCase,
    private val getCompletedApplicantUseCase: CompletedApplicantUseCase,
    private val analytics: Analytics
) : BaseViewModel() {

    val completedApplicant = MutableLiveData<CompletedApplicant>()
    val isEditDetailsOpen = MutableLiveData(false)
    val isApplicationUnedited = MutableLiveData(false)
    val isBusy = MutableLiveData(false)
    /**
     * Only set to true in this class; nothing here resets it.
     */
    val continueRequested = MutableLiveData(false)

    init {
        checkHasEditedApplication()
    }

    fun checkHasEditedApplication() {
        viewModelScope.launch {
            val applicant = getCompletedApplicantUseCase.getCompletedApplicant()
            this@EligibilityAcceptedViewModel.completedApplicant.value = applicant
            // Until this coroutine finishes, observers see the initial false.
            isApplicationUnedited.value = !privateStore.hasEditedApplicationKey()
        }
    }

    fun didTapEditDetails() {
        analytics.trackEvent("CheckEligibility", "EditPersonalDetails")

        viewModelScope.launch {
            // If no applicant has loaded yet, nothing is saved, but the edited flag, the clearing
            // and the editor opening still happen.
            completedApplicant.value?.let {
                getPartialApplicantUseCase.savePartialApplicant(it.toPartialApplicant())
            }
            privateStore.setHasEditedApplicationKey(true)
            // This must come after the save above, which reads the current value before it is
            // cleared here and in the use case.
            completedApplicant.value = null
            getCompletedApplicantUseCase.clear()
            isEditDetailsOpen.value = true
        }
    }

    fun onSaveAndContinue() {
        analytics.trackEvent("CheckEligibility", "SaveAndContinue")
        continueRequested.value = true
    }
}
