/*
 * Holds the brand state that the splash screen observes. It starts at None, and
 * checkIfBrandIsClosedUseCase runs the use case in viewModelScope and publishes its result. That
 * launch is cancelled when the view model is cleared.
 */
package uk.co.alviro.creditcard.ui.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.usecase.CheckIfBrandIsClosedUseCase

class SplashViewModel(
    private val checkIfBrandIsClosedUseCase: CheckIfBrandIsClosedUseCase
) : BaseViewModel() {

    private val brandStateData = MutableLiveData<BrandState>(BrandState.None)
    val brandState: LiveData<BrandState> = brandStateData

    fun checkIfBrandIsClosedUseCase() {
        viewModelScope.launch {
            val result = checkIfBrandIsClosedUseCase.execute(Unit)
            // viewModelScope runs on the main dispatcher, so setting value directly here is
            // allowed.
            brandStateData.value = result
        }
    }
}
