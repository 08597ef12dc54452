/*
 * Runs an account-verification flow: submitAccountDetails stores the account number and sort code,
 * and sendPenny asks the use case to send a penny-drop code to that account. The reply's state or
 * sub-state becomes LiveData flags and an ErrorType that the UI observes. setPasscode must come
 * before submitTransactionCode, which validates the entered code; a success response sets
 * authenticated. The private account fields are shared state: sendPenny reads them,
 * didSuccessfullySendPenny persists them, and clearAccountDetails empties them.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.aml_penny_drop

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uk.co.alviro.android.dataclasses.SendPennyDropCodeResponse
import uk.co.alviro.android.dataclasses.SendPennyDropCodeResponseState
import uk.co.alviro.android.dataclasses.SendPennyDropCodeResponseSubState
import uk.co.alviro.android.dataclasses.ValidatePennyDropCodeResponse
import uk.co.alviro.android.dataclasses.ValidatePennyDropCodeResponseState
import uk.co.alviro.android.dataclasses.ValidatePennyDropCodeResponseSubState
import uk.co.alviro.creditcard.core.model.data.PennyDropAccount
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.feature_acquisition.usecase.AmlResetUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.AmlUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.ClearSessionUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.LogoutUseCase

class AMLPennyDropViewModel(
    private val amlUseCases: AmlUseCase,
    private val clearPennyDropCodeEnteredUseCase: ClearSessionUseCase,
    private val setPennyDropCodeEnteredUseCase: AmlResetUseCase,
    private val logoutOrionUseCase: LogoutUseCase
) : BaseViewModel() {

    /**
     * Held only in memory. An empty string means no details have been given yet, and sendPenny
     * still sends whatever is stored.
     */
    private var accountNumber = ""
    private var sortCode = ""
    private var passcode = ""
    /**
     * Written by updateCanSubmitCode from the persisted sub-state, and cleared to null after a
     * successful send.
     */
    var lastSubState: SendPennyDropCodeResponseSubState? = null

    val sendingPenny = MutableLiveData<Boolean>()
    val codeInputVisible = MutableLiveData<Boolean>()
    val verifying = MutableLiveData<Boolean>()
    val errors = MutableLiveData<ErrorType>()
    val codeLimitReached = MutableLiveData<Boolean>()
    val pennyDropAccount = MutableLiveData<PennyDropAccount>()
    val accountSelectionEnabled = MutableLiveData<Boolean>()
    val codeEnteredState = MutableLiveData<Boolean>()
    /**
     * The setter mirrors every assignment into codeEnteredState with postValue, so it can be
     * assigned from any thread.
     */
    var codeEntered = false
        set(value) {
            field = value
            codeEnteredState.postValue(value)
        }

    val submitting = MutableLiveData<Boolean>()
    val authenticated = MutableLiveData<Boolean>()
    val canSubmitCode = MutableLiveData<Boolean>()


    private fun showCodeEntry() {
        sendingPenny.value = false
        codeInputVisible.value = true
    }

    /**
     * Persists the pending flag, clears tokens and blocks code submission. The account is saved
     * only when both fields are non-empty: ("12345678", "") is not saved. Uses .value, so it must
     * run on the main thread, which viewModelScope provides.
     */
    private suspend fun didSuccessfullySendPenny() {
        clearPennyDropCodeEnteredUseCase(Unit)
        amlUseCases.setPennyDropPending(true)
        amlUseCases.clearTokens()
        canSubmitCode.postValue(false)
        lastSubState = null
        // isNotEmpty treats a blank string such as " " as present, whereas hasAccountDetails uses
        // isNotBlank and would reject it.
        val hasAccountNumber = accountNumber.isNotEmpty()
        val hasSortCode = sortCode.isNotEmpty()
        if (hasAccountNumber && hasSortCode) {
            amlUseCases.setPennyDropAccount(PennyDropAccount(accountNumber, sortCode))
        }

        // Overrides the code-entry view that sendPenny showed just before this, and switches the
        // UI to the verifying state.
        codeInputVisible.value = false
        verifying.value = true
    }

    private fun markAuthenticated() {
        amlUseCases.setPennyDropEnabled(true)
        authenticated.value = true
    }

    /**
     * Only AML_INITIATE_SUCCESS counts as sent. Every other state falls through to the sub-state
     * mapping below.
     */
    private suspend fun handleSendPennyResponse(response: SendPennyDropCodeResponse) {
        when {
            response.state == SendPennyDropCodeResponseState.AML_INITIATE_SUCCESS -> {
                didSuccessfullySendPenny()
                return
            }
        }

        val subState = response.subState
        // Saved before mapping so that updateCanSubmitCode can read it later. A null sub-state is
        // not saved, so the previously stored value remains.
        if (subState != null) amlUseCases.setPennyDropSubState(subState)
        when (subState) {
            SendPennyDropCodeResponseSubState.EMPTY -> {
                errors.value = ErrorType.VERIFICATION_PENNY_SENT_BUT_FAILURE
            }
            SendPennyDropCodeResponseSubState.NO_MORE_CODES -> {
                // NO_MORE_CODES is the only case that also raises codeLimitReached alongside its
                // error.
                codeLimitReached.value = true
                errors.value = ErrorType.VERIFICATION_TOO_MANY_PENNIES
            }
            SendPennyDropCodeResponseSubState.NO_MORE_ACCOUNTS -> {
                errors.value = ErrorType.VERIFICATION_TOO_MANY_ACCOUNTS
            }
            SendPennyDropCodeResponseSubState.INVALID_BANK_DETAILS,
            SendPennyDropCodeResponseSubState.INVALID_BANK_ACCOUNT -> {
                errors.value = ErrorType.VERIFICATION_ACCOUNT_DETAILS_MISMATCH
            }
            SendPennyDropCodeResponseSubState.NO_CHANGE_YET -> {
                errors.value = ErrorType.VERIFICATION_CODE_STILL_ACTIVE
            }
            SendPennyDropCodeResponseSubState.NO_CHANGE -> {
                errors.value = ErrorType.VERIFICATION_NO_MORE_REQUESTS_ALLOWED
            }
            // A missing sub-state and any unlisted sub-state both end as GENERIC.
            null -> {
                errors.value = ErrorType.GENERIC
            }
            else -> {
                errors.value = ErrorType.GENERIC
            }
        }
    }

    private suspend fun managePennyVerificationResponse(response: ValidatePennyDropCodeResponse) {
        // Runs for every validation reply, before the state is checked, so it happens on failure
        // as well as on success.
        setPennyDropCodeEnteredUseCase.execute(Unit)

        when {
            response.state == ValidatePennyDropCodeResponseState.AML_AUTHENTICATE_SUCCESS -> {
                markAuthenticated()
                return
            }
        }

        // Unlike the send path, sub-states not listed here leave errors unchanged.
        when (response.subState) {
            ValidatePennyDropCodeResponseSubState.FAILURE_RETRY -> {
                errors.value = ErrorType.VERIFICATION_INCORRECT_CODE
            }
            ValidatePennyDropCodeResponseSubState.FAILURE_RETRY_RESTART -> {
                errors.value = ErrorType.VERIFICATION_CODE_EXPIRED_CHANGE_ACCOUNT_ONLY
            }
            ValidatePennyDropCodeResponseSubState.FAILURE_DECLINE -> {
                errors.value = ErrorType.VERIFICATION_CODE_EXPIRED_CLOSE_APPLICATION
            }
            ValidatePennyDropCodeResponseSubState.EMPTY -> {
                errors.value = ErrorType.GENERIC
            }
            null -> {
                errors.value = ErrorType.GENERIC
            }
            else -> {
                // do nothing
            }
        }
    }

    fun hasAccountDetails(): Boolean {
        return accountNumber.isNotBlank() && sortCode.isNotBlank()
    }

    /**
     * Clears the observed account, the stored account and the tokens together, so a later send
     * starts without saved details.
     */
    fun clearAccountDetails() {
        pennyDropAccount.value = null
        amlUseCases.setPennyDropAccount(null)
        amlUseCases.clearTokens()
        accountNumber = ""
        sortCode = ""
    }

    fun clearErrors() {
        errors.value = null
    }

    fun resetVerification() {
        verifying.value = false
        codeInputVisible.value = false
        codeLimitReached.value = true
        clearErrors()
    }

    fun resetAll() {
        // Account details and tokens are wiped first. The visibility flags reset next, and
        // selection and authentication are turned off last.
        clearAccountDetails()
        resetVerification()
        accountSelectionEnabled.value = false
        authenticated.value = false
    }

    /**
     * The reset happens synchronously; the logout is launched afterwards and finishes
     * asynchronously.
     */
    fun closeApplication() {
        resetAll()
        viewModelScope.launch {
            logoutOrionUseCase.logout()
        }
    }

    fun submitAccountDetails(accountNumber: String, sortCode: String) {
        this.accountNumber = accountNumber
        this.sortCode = sortCode
        sendPenny()
    }

    /**
     * Uses postValue throughout, so it can be called off the main thread, but observers receive
     * the values later. Account selection is enabled only when the AML check is already complete.
     */
    fun loadAccountDetails() {
        codeInputVisible.postValue(false)
        var account = amlUseCases.getPennyDropAccount()
        pennyDropAccount.postValue(account)
        accountSelectionEnabled.postValue(amlUseCases.isAmlComplete)
        amlUseCases.setVerificationPending(false)
    }

    fun setPasscode(passcode: String) {
        this.passcode = passcode
    }

    /**
     * On any reply the code entry is shown first and the reply is handled after it. On success
     * this goes from input visible to input hidden with verifying true. A thrown exception shows
     * code entry with a GENERIC error.
     */
    fun sendPenny() {
        viewModelScope.launch {
            try {
                codeInputVisible.postValue(false)
                sendingPenny.postValue(true)

                val response =
                    amlUseCases.sendPennyDropCode(accountNumber, sortCode)
                showCodeEntry()
                handleSendPennyResponse(response)
            } catch (e: Exception) {
                showCodeEntry()
                errors.postValue(ErrorType.GENERIC)
            }
        }
    }

    /**
     * Sends the passcode from setPasscode, which is empty if that was never called. submitting is
     * cleared on both the success and the exception path.
     */
    fun submitTransactionCode() {
        viewModelScope.launch {
            try {
                submitting.value = true
                val response = amlUseCases.validatePennyDropCode(passcode)
                submitting.value = false
                managePennyVerificationResponse(response)
            } catch (e: Exception) {
                submitting.value = false
                errors.value = ErrorType.GENERIC
            }
        }
    }

    /**
     * Allows submission only for the EMPTY, NO_MORE_CODES and NO_MORE_ACCOUNTS sub-states. A
     * stored INVALID_BANK_DETAILS, or none, posts false.
     */
    fun updateCanSubmitCode() {
        val state = amlUseCases.getPennyDropSubState()
        lastSubState = state
        canSubmitCode.postValue(
            state == SendPennyDropCodeResponseSubState.EMPTY ||
                state == SendPennyDropCodeResponseSubState.NO_MORE_CODES ||
                state == SendPennyDropCodeResponseSubState.NO_MORE_ACCOUNTS
        )
    }
}
