/*
 * Holds the declined applicant's completed details and controls a single edit. On creation it
 * loads the applicant and the stored edited flag. On an edit tap it copies the applicant into the
 * partial-applicant store, records the flag, clears the completed data and signals isEditing,
 * which the fragment turns into navigation.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.eligibility_declined

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import storage.ApplicationKeyStorage
import uk.co.alviro.creditcard.core.model.data.CompletedApplicant
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.toPartialApplicant
import uk.co.alviro.creditcard.feature_acquisition.usecase.CompletedApplicantUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.PartialApplicantUseCase

class EligibilityDeclinedViewModel(
    private val privateStore: ApplicationKeyStorage,
    private val getPartialApplicantUseCase: PartialApplicantUseCase,
    private val getCompletedApplicantUseCase: CompletedApplicantUseCase,
) : BaseViewModel() {

    private val _completedApplicant = MutableLiveData<CompletedApplicant?>()
    private val _isEditing = MutableLiveData(false)
    /**
     * Starts false, so editing stays disabled until the load in checkHasEditedApplication
     * finishes.
     */
    private val _canEdit = MutableLiveData(false)

    init {
        checkHasEditedApplication()
    }

    fun checkHasEditedApplication() {
        viewModelScope.launch {
            _completedApplicant.value = getCompletedApplicantUseCase.getCompletedApplicant()
            _canEdit.value = !privateStore.hasEditedApplicationKey()
        }
    }

    fun didTapEditDetails() {
        viewModelScope.launch {
            // With no loaded applicant the save is skipped, but the flag is still set and editing
            // is still signalled.
            val partialApplicant = _completedApplicant.value?.toPartialApplicant()
            partialApplicant?.let {
                getPartialApplicantUseCase.savePartialApplicant(it)
            }

            privateStore.setHasEditedApplicationKey(true)
            // Cleared before isEditing is set, so observers see the applicant vanish first; the
            // fragment ignores the null.
            _completedApplicant.value = null
            getCompletedApplicantUseCase.clear()
            _isEditing.value = true
        }
    }

    fun getCompletedApplicant(): MutableLiveData<CompletedApplicant?> {
        return _completedApplicant
    }

    fun getCanEdit(): MutableLiveData<Boolean> {
        return _canEdit
    }

    fun getIsEditing(): MutableLiveData<Boolean> {
        return _isEditing
    }
}
