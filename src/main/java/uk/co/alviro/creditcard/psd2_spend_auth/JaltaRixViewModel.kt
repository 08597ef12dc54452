/*
 * Drives a two-step screen where the user approves or declines a pending card transaction.
 * bindTransaction fills the shared PSD2UIModel and creates the PSD2UIController, and it must run
 * before any handler because transactionId and psd2UIController are lateinit. Button handlers read
 * the controller's outcomeState to choose what to do and move step between 1 and 2. They send the
 * chosen ApprovalStatus through the use case inside viewModelScope, toggling loading around the
 * call. A successful outcome goes through updateOutcomeState, which rewrites the model through the
 * controller and logs an analytics event, and moves to contact us or account summary are signalled
 * through one-shot events.
 */
package uk.co.alviro.creditcard.psd2_spend_auth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import account.VerifyTransactionPayload
import app.account2.VerifyPendingAuthorisationTransactionUseCase
import app.currency.CurrencyFormatter
import app.resources2.ResourceProvider
import com.fd.accessplusecs.aqua.R
import kotlinx.coroutines.launch
import analytics.Analytics
import livedata.SingleLiveEvent
import uk.co.alviro.android.dataclasses.ApprovalStatus
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.ui.widgets.cardart.CardArtUIModel
import uk.co.alviro.creditcard.core.utils.formatDateTime
import uk.co.alviro.creditcard.psd2_spend_auth.models.PSD2UIModel
import uk.co.alviro.creditcard.psd2_spend_auth.models.PSD2UIModel.OutcomeState

class JaltaRixViewModel(
    private val verifyPendingAuthorisationTransactionUseCase: VerifyPendingAuthorisationTransactionUseCase,
    private val resourcesHelper: ResourceProvider,
    private val analytics: Analytics
) : BaseViewModel() {

    /**
     * Set only by bindTransaction; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var transactionId: String
    var cardArtModel: CardArtUIModel? = null
        private set
    lateinit var cardLastDigits: String
    /**
     * 1 is set by bindTransaction and onBackToStepOne; 2 is set by a successful approval or by
     * onDecline, and isAwaitingConfirmation reads it.
     */
    val step = MutableLiveData<Int>()
    /**
     * Receives only approval failures; a failed decline is reported through outcomeState instead.
     */
    val errors = MutableLiveData<Throwable>()
    /**
     * Set only when a decline request throws, and it then carries the outcome that was attempted;
     * successful outcomes are kept in psd2UIController.outcomeState, not here.
     */
    val outcomeState = MutableLiveData<OutcomeState>()
    val loading = MutableLiveData<Boolean>()
    val contactUsEvent = SingleLiveEvent<Void?>()
    val accountSummaryEvent = SingleLiveEvent<Void?>()
    /**
     * Replaced on every bindTransaction call, so a later bind swaps in a new controller over the
     * new model.
     */
    lateinit var psd2UIController: PSD2UIController

    /**
     * Logs one event per outcome; NONE and any other state fall to the else branch and log
     * nothing.
     */
    private fun trackOutcome(state: OutcomeState) {
        when (state) {
            OutcomeState.APPROVED -> analytics.trackEvent(EVENT_APPROVED)
            OutcomeState.DECLINED_WAS_THIS_YOU -> analytics.trackEvent(EVENT_DECLINED)
            OutcomeState.DECLINED_WAS_NOT_ME -> analytics.trackEvent(EVENT_DECLINED_WAS_NOT_ME)
            OutcomeState.DECLINED_WAS_ME -> analytics.trackEvent(EVENT_DECLINED_WAS_ME)
            else -> {
                // Don't do anything
            }
        }
    }

    /**
     * Step and state change only after the use case returns without throwing. On an exception the
     * user stays on the current step and the exception goes to errors, while finally clears
     * loading on both paths.
     */
    private fun onTransactionApproved() {

        viewModelScope.launch {

            try {
                loading.value = true
                verifyPendingAuthorisationTransactionUseCase(VerifyTransactionPayload(transactionId, ApprovalStatus.APPROVED))
                setStep(2)
                updateOutcomeState(OutcomeState.APPROVED)

            } catch (exception: Exception) {
                errors.value = exception
            } finally {
                loading.value = false
            }
        }
    }

    /**
     * Sends the decline, then applies and tracks outcome only on success. If the call throws, only
     * the outcomeState LiveData receives outcome, so the controller keeps its previous state and
     * nothing is tracked.
     */
    fun onTransactionDeclined(outcome: OutcomeState) {
        viewModelScope.launch {
            try {
                loading.value = true
                // DECLINED_WAS_NOT_ME maps to FAILED; every other outcome, for example
                // DECLINED_WAS_ME, is sent as DECLINED.
                val approve = when(outcome) {
                    OutcomeState.DECLINED_WAS_NOT_ME -> ApprovalStatus.FAILED
                    else -> ApprovalStatus.DECLINED
                }

                verifyPendingAuthorisationTransactionUseCase(VerifyTransactionPayload(transactionId, approve))
                updateOutcomeState(outcome)
            } catch (exception: Exception) {
                outcomeState.value = outcome
            } finally {
                loading.value = false
            }
        }
    }

    /**
     * Must be called before any handler. It writes into the passed psd2UIModel in place and hands
     * it to a new controller, so that object becomes the shared view state.
     */
    fun bindTransaction(
        transactionId: String,
        merchantName: String,
        cardLastDigits: String,
        amount: Double,
        amountMinor: Int,
        transactionCurrency: String,
        transactionDate: String,
        model: CardArtUIModel?,
        psd2UIModel: PSD2UIModel
    ) {
        step.value = 1
        this.transactionId = transactionId
        this.cardLastDigits = cardLastDigits
        // Card art is kept only when cardImage is present; otherwise the field is null.
        this.cardArtModel = model?.takeIf { it.cardImage != null } ?: kotlin.run { null }
        psd2UIModel.psd2MerchantName = merchantName
        psd2UIModel.pleaseVerifyTransaction = String.format(resourcesHelper.getString(R.string.generic_psd2_message_merchantName), merchantName)
        // Formatted from the minor-unit amount together with the currency code.
        psd2UIModel.transactionAmount = CurrencyFormatter.formatAmount(amountMinor, transactionCurrency)
        psd2UIModel.transactionDate = transactionDate.formatDateTime(OUTPUT_PATTERN)
        // Built last because updateState reads psd2MerchantName and transactionAmount from the
        // model, and those are filled just above.
        psd2UIController = PSD2UIController(psd2UIModel, resourcesHelper)
    }

    fun trackApproveDeclineViewed() {
        analytics.trackEvent(EVENT_APPROVE_DECLINE_STAGE)
    }

    fun setStep(value: Int) {
        step.value = value
    }

    /**
     * Acts only in DECLINED_WAS_THIS_YOU: it resets the state to NONE but, unlike onBackToStepOne,
     * leaves step as it is.
     */
    fun onBack() {
        when (psd2UIController.outcomeState) {
            OutcomeState.DECLINED_WAS_THIS_YOU -> {
                analytics.trackEventWithAction(EVENT_DECLINED, FA_ACTION_BACK)
                psd2UIController.updateState(OutcomeState.NONE)
            }
            else -> {}
        }
    }

    /**
     * The decline request runs in a coroutine, so the analytics event below is logged before that
     * request finishes.
     */
    fun onWasNotMe() {
        onTransactionDeclined(OutcomeState.DECLINED_WAS_NOT_ME)
        analytics.trackEventWithAction(EVENT_DECLINED, FA_ACTION_WAS_NOT_ME)
    }

    /**
     * Dispatches on the controller's current state. APPROVED and DECLINED_WAS_ME open the account
     * summary, DECLINED_WAS_NOT_ME opens contact us, and DECLINED_WAS_THIS_YOU confirms the
     * decline as DECLINED_WAS_ME, which is sent as ApprovalStatus.DECLINED.
     */
    fun onContinue() {
        when (psd2UIController.outcomeState) {
            OutcomeState.APPROVED -> {
                analytics.trackEventWithAction(EVENT_APPROVED, FA_ACTION_ACCOUNT_SUMMARY)
                accountSummaryEvent.call()
            }
            OutcomeState.DECLINED_WAS_THIS_YOU -> {
                onTransactionDeclined(OutcomeState.DECLINED_WAS_ME)
                analytics.trackEventWithAction(EVENT_DECLINED, FA_ACTION_WAS_ME)
            }
            OutcomeState.DECLINED_WAS_NOT_ME -> {
                analytics.trackEventWithAction(EVENT_DECLINED_WAS_NOT_ME, FA_ACTION_CONTACT_US)
                contactUsEvent.call()
            }
            OutcomeState.DECLINED_WAS_ME -> {
                analytics.trackEventWithAction(EVENT_DECLINED_WAS_ME, FA_ACTION_ACCOUNT_SUMMARY)
                accountSummaryEvent.call()
            }
            else -> {}
        }
    }

    /**
     * Approve and its retry both call onTransactionApproved and differ only in the logged action.
     */
    fun onApprove() {
        analytics.trackEventWithAction(EVENT_APPROVE_DECLINE_STAGE, FA_ACTION_APPROVE)
        onTransactionApproved()
    }

    fun onRetryApprove() {
        analytics.trackEventWithAction(EVENT_APPROVE_DECLINE_STAGE, FA_ACTION_TRY_AGAIN)
        onTransactionApproved()
    }

    /**
     * Only changes local state; nothing is sent until onContinue or onWasNotMe settles which kind
     * of decline it is.
     */
    fun onDecline() {
        setStep(2)
        updateOutcomeState(OutcomeState.DECLINED_WAS_THIS_YOU)
        analytics.trackEventWithAction(EVENT_APPROVE_DECLINE_STAGE, FA_ACTION_DECLINE)
    }

    /**
     * The caller chooses the outcome to resend, and DECLINED_WAS_NOT_ME still maps to FAILED.
     */
    fun onRetryDecline(outcome: OutcomeState) {
        analytics.trackEventWithAction(EVENT_DECLINED, FA_ACTION_TRY_AGAIN)
        onTransactionDeclined(outcome)
    }

    fun onBackToStepOne() {
        when (psd2UIController.outcomeState) {
            OutcomeState.DECLINED_WAS_THIS_YOU -> {
                analytics.trackEventWithAction(EVENT_DECLINED, FA_ACTION_BACK)
                psd2UIController.updateState(OutcomeState.NONE)
                setStep(1)
            }
            else -> {}
        }
    }

    /**
     * The controller is updated before tracking, and bindTransaction must already have run.
     */
    fun updateOutcomeState(newState: OutcomeState) {
        psd2UIController.updateState(newState)
        trackOutcome(newState)
    }

    /**
     * True only in the confirmation step that onDecline sets up: step 2 with DECLINED_WAS_THIS_YOU
     * gives true, and step 2 with APPROVED gives false.
     */
    fun isAwaitingConfirmation(): Boolean {
        return step.value == 2 && psd2UIController.outcomeState == OutcomeState.DECLINED_WAS_THIS_YOU
    }

    companion object {
        // REGION: Tag names
        private const val EVENT_APPROVE_DECLINE_STAGE = "PSD2SpendAuthApproveDecline"
        private const val EVENT_APPROVED = "PSD2SpendAuthApproved"
        private const val EVENT_DECLINED = "PSD2SpendAuthDeclined"
        private const val EVENT_DECLINED_WAS_ME = "PSD2SpendAuthDeclinedWasMe"
        private const val EVENT_DECLINED_WAS_NOT_ME = "PSD2SpendAuthDeclinedWasNotMe"

        /**
         * The EVENT_ values are event tags, and these FA_ACTION_ values are passed as the action
         * to trackEventWithAction.
         */
        private const val FA_ACTION_APPROVE = "Approve"
        private const val FA_ACTION_DECLINE = "Decline"
        private const val FA_ACTION_TRY_AGAIN = "TechErrorTryAgain"
        private const val FA_ACTION_ACCOUNT_SUMMARY = "AccountSummary"
        private const val FA_ACTION_WAS_ME = "WasMe"
        private const val FA_ACTION_WAS_NOT_ME = "WasNotMe"
        private const val FA_ACTION_CONTACT_US = "ContactUs"
        private const val FA_ACTION_BACK = "Back"

        private const val OUTPUT_PATTERN = "h:mma dd/MM/yy"
    }
}
