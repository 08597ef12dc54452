/*
 * Polls a payment's status and exposes the result as LiveData for the result screen. checkPayment
 * sets PortInState, then in viewModelScope raises the loading flag and calls checkPaymentStatus,
 * which queries the use case up to three times, waiting four seconds after each pending or
 * in-progress answer. The result becomes success, error, pending after three unresolved answers,
 * or tech issue when an exception is thrown, and each of these clears the loading flag. The
 * navigate methods separately push NavigationEvent values that the screen turns into deep links.
 */
package uk.co.alviro.creditcard.ui.faster_payments.result

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData

import account.PaymentStatus

import payments.GetPaymentStatusUseCase

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import uk.co.alviro.creditcard.core.model.data.PaymentStatusEnum
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel

class FasterPaymentResultViewModel(private val getPaymentStatusUseCase: GetPaymentStatusUseCase) : BaseViewModel() {
    sealed class PaymentState {
        object PortInState : PaymentState()
        object SuccessState : PaymentState()
        object ErrorState : PaymentState()
        object PendingState : PaymentState()
        object TechIssueState : PaymentState()
    }
    val isLoading = MutableLiveData<Boolean>()
    val paymentState = MutableLiveData<PaymentState>()
    /**
     * Set only on a SUCCESS status; reading it before then throws.
     */
    lateinit var successData: PaymentStatus

    sealed class NavigationEvent {
        object ExitEvent : NavigationEvent()
        object PaymentsAndTransfersEvent : NavigationEvent()
        object MakePaymentEvent : NavigationEvent()
    }

    /**
     * Written with setValue, so the navigate methods must be called on the main thread.
     */
    val navigationEvent = MutableLiveData<NavigationEvent>()

    fun navigateExit() {
        navigationEvent.setValue(NavigationEvent.ExitEvent)
    }

    fun navigateToPaymentsAndTransfers() {
        navigationEvent.setValue(NavigationEvent.PaymentsAndTransfersEvent)
    }

    fun navigateToMakePayment() {
        navigationEvent.setValue(NavigationEvent.MakePaymentEvent)
    }

    fun checkPayment() {
        // Set synchronously before the coroutine starts, so the port-in fragment is requested
        // before any polling result can arrive.
        paymentState.setValue(PaymentState.PortInState)
        viewModelScope.launch {
            try {
                isLoading.postValue(true)
                checkPaymentStatus()
            } catch (e: Exception) {
                paymentState.postValue(PaymentState.TechIssueState)
                isLoading.postValue(false)
            }
        }
    }

    // Polls the payment status, reporting it as pending after three unresolved attempts
    suspend fun checkPaymentStatus(attempts: Int = 1) {
        try {
            // Calls 1, 2 and 3 query the use case; if all three answer pending, the call with 4
            // posts PendingState after three 4-second waits, about 12 seconds.
            if (attempts > 3) {
                paymentState.postValue(PaymentState.PendingState)
                isLoading.postValue(false)
                return
            }
            val status: PaymentStatus = getPaymentStatusUseCase(Unit)
            when (status.status) {
                PaymentStatusEnum.PENDING, PaymentStatusEnum.IN_PROGRESS -> {
                    // Suspends without blocking the thread before the next poll.
                    delay(4000)
                    checkPaymentStatus(attempts + 1)
                }
                PaymentStatusEnum.SUCCESS -> {
                    successData = status
                    paymentState.postValue(PaymentState.SuccessState)
                    isLoading.postValue(false)
                }
                PaymentStatusEnum.FAILED -> {
                    paymentState.postValue(PaymentState.ErrorState)
                    isLoading.postValue(false)
                }
                else -> {}
            }
        } catch (ex: Exception) {
            // A failed query on any attempt ends polling with the tech-issue state.
            paymentState.postValue(PaymentState.TechIssueState)
            isLoading.postValue(false)
        }
    }

    companion object
}
