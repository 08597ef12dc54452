/*
 * Records the user's consent choice in the applicant store and signals the consent sheet to close.
 */
package uk.co.alviro.ico_consent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import uk.co.alviro.creditcard.core.repo.data.local.ApplicantLocalStore

class IcoConsentViewModel(
    private val database: ApplicantLocalStore
) : ViewModel() {

    // region Publicly Exposed
    private val mutableShouldDismiss = MutableLiveData(false)
    val shouldDismiss: LiveData<Boolean>
        get() = mutableShouldDismiss
    // endregion


    // region Public API
    fun saveConsent(consent: Boolean) {
        database.setSyncEnabled(consent)
        database.setIcoConsentShown(true)
        // postValue hands the true value to observers on the main thread, after both store writes
        // have been issued.
        mutableShouldDismiss.postValue(true)
    }
    // endregion
}
