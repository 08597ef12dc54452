/*
 * Drives a faster-payment flow: it loads the pay-online amounts, tracks which amount screen is
 * shown, and creates a payment whose result is either a URL to navigate to or a retry signal.
 * Network calls run in viewModelScope and publish through postValue. Screen switches set LiveData
 * values directly, so they must be called on the main thread, and each one sends an analytics
 * screen event first. payOnlineAmount must be set before createPayment, which formats it into the
 * payload.
 */
package uk.co.alviro.creditcard.ui.faster_payments

import account.CreatePaymentPayload
import account.PayOnlineSummary
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.logging.MultiLogger
import payments.CreatePaymentUseCase
import payments.FasterPaymentUseCase
import kotlinx.coroutines.launch
import analytics.Analytics
import uk.co.alviro.creditcard.core.NewDayException
import uk.co.alviro.creditcard.core.Unknown
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants
import uk.co.alviro.creditcard.core.utils.formatAmount

class FasterPaymentViewModel(
    private val getPayOnlineAmountsUseCase: FasterPaymentUseCase,
    private val createPaymentUseCase: CreatePaymentUseCase,
    private val analytics: Analytics
) : BaseViewModel() {

    /**
     * Read only by createPayment, which formats it and sends it with the GBP currency code; it
     * stays 0.0 until a caller sets it.
     */
    var payOnlineAmount = 0.0
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var onPaymentOptionSelected: PaymentOption
    /**
     * Starts as an empty summary, so readers see no amounts rather than null before the fetch
     * completes.
     */
    var payOnlineDetails = PayOnlineSummary(null, emptyList())
    val loading = MutableLiveData<Boolean>()
    val amountState = MutableLiveData<AmountScreenState>()
    val payOnlineResult = MutableLiveData<PayOnlineResult>()
    /**
     * Nullable so a consumed event can be cleared; createPayment and showConfirmAmount reset it so
     * that a new observer does not replay an old NavigateEvent or RetryEvent.
     */
    val createPaymentResult = MutableLiveData<CreatePaymentResult?>()

    fun fetchPayOnlineDetails() {
        viewModelScope.launch {
            try {
                loading.postValue(true)
                // Replaced only when the call succeeds; on failure the previous summary is kept.
                payOnlineDetails = getPayOnlineAmountsUseCase(Unit)
                payOnlineResult.postValue(PayOnlineResult.Success)
            } catch (e: Exception) {
                // Branches are tried in order, so Unknown is matched before NewDayException and
                // goes to loadingState rather than payOnlineResult. Any other exception is
                // logged and then reported through payOnlineResult, so the screen shows its error.
                when (e) {
                    is Unknown -> loadingState.postValue(true)
                    is NewDayException -> payOnlineResult.postValue(PayOnlineResult.Error(e))
                    else -> {
                        MultiLogger.logThrowable(e)
                        payOnlineResult.postValue(PayOnlineResult.Error(Unknown(e.message)))
                    }
                }
            } finally {
                // Runs on success and on every caught exception, so the spinner is always cleared.
                loading.postValue(false)
            }
        }
    }

    fun showSelectAmount() {
        trackSelectAmountScreen()
        amountState.value = AmountScreenState.SelectAmount
    }

    fun showCustomAmount() {
        trackCustomAmountScreen()
        amountState.value = AmountScreenState.CustomAmount
    }

    fun showConfirmAmount() {
        trackConfirmAmountScreen()
        // Clears any result from an earlier attempt before the confirm screen can observe it.
        createPaymentResult.value = null
        amountState.value = AmountScreenState.ConfirmAmount
    }

    fun showTechIssue() {
        trackTechIssueScreen()
        amountState.value = AmountScreenState.TechIssue
    }

    /**
     * Also true when no screen state has been set yet, because null is not a TechIssue.
     */
    fun isNotTechIssue(): Boolean {
        return amountState.value !is AmountScreenState.TechIssue
    }

    fun createPayment() {
        // Cleared synchronously, before the coroutine starts, so observers cannot act on a stale
        // event while the request runs.
        createPaymentResult.value = null
        viewModelScope.launch {
            try {
                loading.postValue(true)
                val amount = payOnlineAmount.formatAmount()
                val url = createPaymentUseCase(CreatePaymentPayload(amount, "GBP"))
                loading.postValue(false)
                createPaymentResult.postValue(CreatePaymentResult.NavigateEvent(url))
            } catch (e: Exception) {
                loading.postValue(false)
                // Any failure maps to RetryEvent without logging, including a failure in
                // formatAmount.
                createPaymentResult.postValue(CreatePaymentResult.RetryEvent)
            }
        }
    }

    // Analytic Events
    fun trackSelectAmountScreen() =
        analytics.trackScreen(AnalyticConstants.ScreenNames.FP_SELECT_AMOUNT)

    fun trackSelectAmountContinue() = analytics.trackButtonClick(
        AnalyticConstants.ScreenNames.FP_SELECT_AMOUNT,
        AnalyticConstants.ButtonNames.CONTINUE
    )

    fun trackCustomAmountScreen() =
        analytics.trackScreen(AnalyticConstants.ScreenNames.FP_CUSTOM_AMOUNT)

    fun trackCustomAmountContinue() = analytics.trackButtonClick(
        AnalyticConstants.ScreenNames.FP_CUSTOM_AMOUNT,
        AnalyticConstants.ButtonNames.CONTINUE
    )

    fun trackBoostedInfoClick() = analytics.trackButtonClick(
        AnalyticConstants.ScreenNames.FP_SELECT_AMOUNT,
        AnalyticConstants.ButtonNames.FP_BOOSTED_INFO
    )

    fun trackCmpInfoClick() = analytics.trackButtonClick(
        AnalyticConstants.ScreenNames.FP_CUSTOM_AMOUNT,
        AnalyticConstants.ButtonNames.FP_CMP_INFO
    )

    /**
     * These two screens are tracked by raw name strings rather than by AnalyticConstants.
     */
    fun trackTechIssueScreen() = analytics.trackScreenByName("FPTechIssue")

    fun trackConfirmAmountScreen() = analytics.trackScreenByName("FPConfirmAmount")

    sealed class PayOnlineResult {
        // The error is private, so observers can only tell failures apart by type; equality still
        // compares the wrapped error.
        data class Error(private val error: NewDayException) : PayOnlineResult()
        object Success : PayOnlineResult()
    }

    sealed class CreatePaymentResult {
        data class NavigateEvent(val url: String) : CreatePaymentResult()
        object RetryEvent : CreatePaymentResult()
    }

    sealed class AmountScreenState {
        object SelectAmount : AmountScreenState()
        object CustomAmount : AmountScreenState()
        object ConfirmAmount : AmountScreenState()
        object TechIssue : AmountScreenState()
    }

    enum class PaymentOption(val value: String) {
        BOOSTED("Boosted"),
        STATEMENT("Statement"),
        REQUESTED("Requested"),
        CUSTOM("Custom")
    }
}
