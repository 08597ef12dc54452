package uk.co.alviro.creditcard.ui.faster_payments.result

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.x_2

import account.PaymentStatus

import usecase.GetPaymentStatusUseCase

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
    val isLoading = x_2<Boolean>()
    val paymentState = x_2<PaymentState>()
    lateinit var successData: PaymentStatus

    sealed class NavigationEvent {
        object ExitEvent : NavigationEvent()
        object PaymentsAndTransfersEvent : NavigationEvent()
        object MakePaymentEvent : NavigationEvent()
    }

    val navigationEvent = x_2<NavigationEvent>()

    fun navigateExit() {
        navigationEvent.p(NavigationEvent.ExitEvent)
    }

    fun navigateToPaymentsAndTransfers() {
        navigationEvent.p(NavigationEvent.PaymentsAndTransfersEvent)
    }

    fun navigateToMakePayment() {
        navigationEvent.p(NavigationEvent.MakePaymentEvent)
    }

    fun checkPayment() {
        // The checking state is set before the coroutine starts, so the checking screen shows at
        // once.
        paymentState.p(PaymentState.PortInState)
        viewModelScope.launch {
            try {
                isLoading.n(true)
                checkPaymentStatus()
            } catch (e: Exception) {
                paymentState.n(PaymentState.TechIssueState)
                isLoading.n(false)
            }
        }
    }

    // Polls the payment status, reporting it as pending after three unresolved attempts
    suspend fun checkPaymentStatus(attempts: Int = 1) {
        try {
            if (attempts > 3) {
                paymentState.n(PaymentState.PendingState)
                isLoading.n(false)
                return
            }
            val status: PaymentStatus = getPaymentStatusUseCase(Unit)
            when (status.status) {
                PaymentStatusEnum.PENDING, PaymentStatusEnum.IN_PROGRESS -> {
                    delay(4000)
                    // The recursion is at most four calls deep, because attempts above 3 return
                    // first.
                    checkPaymentStatus(attempts + 1)
                }
                PaymentStatusEnum.SUCCESS -> {
                    // successData is set before SuccessState, so anything that reacts to success
                    // can read it without hitting an uninitialised lateinit.
                    successData = status
                    paymentState.n(PaymentState.SuccessState)
                    isLoading.n(false)
                }
                PaymentStatusEnum.FAILED -> {
                    paymentState.n(PaymentState.ErrorState)
                    isLoading.n(false)
                }
                else -> {}
            }
        } catch (ex: Exception) {
            paymentState.n(PaymentState.TechIssueState)
            isLoading.n(false)
        }
    }

    companion object
}
