package uk.co.alviro.creditcard.payments

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uk.co.alviro.creditcard.payments.models.PaymentsScreenState

private fun PaymentsViewModel.getSessionStatus(sessionId: String) {
    viewModelScope.launch {
        try {
            val response = paymentUseCase.execute(sessionId)
            isLoading(true)
            handlePaymentData(response)
        } catch (exception: Exception) {
            // Any failure, including one thrown by handlePaymentData, switches to the error screen
            // with loading cleared and a try-again error set.
            paymentsScreenLiveData.postValue(
                currentState.copy(
                    screenState = PaymentsScreenState.ScreenState.ERROR_SCREEN,
                    isLoading = false
                )
            )
            PaymentsScreenState.ErrorState.TRY_AGAIN.setError()
            errorLogger.log(exception)
        }
    }
}
