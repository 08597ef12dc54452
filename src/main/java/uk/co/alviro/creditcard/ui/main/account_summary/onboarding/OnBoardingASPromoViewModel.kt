/*
 * Saves the promo outcome: a skip count when the user skips and a finished flag when the user
 * completes. Each call launches a coroutine in viewModelScope and returns at once, so the caller
 * does not wait for the save.
 */
package uk.co.alviro.creditcard.ui.main.account_summary.onboarding

import androidx.lifecycle.viewModelScope
import app.support.logException
import kotlinx.coroutines.launch
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.usecase.account_summary.SaveOnBoardingAccountSummaryFinishedUseCase
import uk.co.alviro.creditcard.usecase.account_summary.SaveOnBoardingAccountSummarySkipCountUseCase

class OnBoardingASPromoViewModel(
    private val saveSkipCountUseCase: SaveOnBoardingAccountSummarySkipCountUseCase,
    private val saveFinishedUseCase: SaveOnBoardingAccountSummaryFinishedUseCase
) : BaseViewModel() {

    fun incrementSkipCount() {
        viewModelScope.launch {
            try {
                saveSkipCountUseCase.execute(Unit)
            } catch (ex: Exception) {
                logException(ex)
            }
        }
    }

    fun markOnBoardingDone(isFinished: Boolean) {
        viewModelScope.launch {
            try {
                saveFinishedUseCase.execute(isFinished)
            } catch (ex: Exception) {
                logException(ex)
            }
        }
    }

}
