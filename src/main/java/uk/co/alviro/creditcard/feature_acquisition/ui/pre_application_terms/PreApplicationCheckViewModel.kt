/*
 * Exposes whether the applicant is over 75 as LiveData, which reads false until the eligibility
 * use case answers. The value is fetched once on construction and again on each updateOver75 call.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.pre_application_terms

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.feature_acquisition.usecase.CheckApplicantEligibilityUseCase

class PreApplicationCheckViewModel(private val checkApplicantEligibilityUseCase: CheckApplicantEligibilityUseCase) :
    BaseViewModel() {

    val over75Liveable: MutableLiveData<Boolean> = MutableLiveData(false)

    init {
        updateOver75()
    }

    fun updateOver75() {
        viewModelScope.launch {
            // A null eligibility result leaves the previous value unchanged. viewModelScope runs
            // on the main dispatcher, so assigning value directly is allowed.
            checkApplicantEligibilityUseCase.getEligibility()?.let { over75Liveable.value = it.isApplicantOver75() }
        }
    }
}
