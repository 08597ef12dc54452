/*
 * Drives a screen that sends a one-time passcode to the applicant's stored mobile number and then
 * verifies the code the user types. The number is read once at construction and is shown only in
 * masked form. Submit is enabled when both that number and the entered input pass validation.
 * requestOTP handles the first send and marks verification pending, resendOTP handles repeat
 * sends, and verifyOTP turns the use case's response into either verified or a typed error on
 * otpError. Each successful send stamps lastRequestTime from the injected clock, and resetState
 * sets the screen's fields back to their starting values.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.aml_confirm_phone_number

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uk.co.alviro.android.dataclasses.SendOTPResponseState
import uk.co.alviro.android.dataclasses.VerifyOTPResponseState
import uk.co.alviro.android.dataclasses.VerifyOTPResponseSubState
import uk.co.alviro.creditcard.core.OTPCodeExpiredFirst
import uk.co.alviro.creditcard.core.OTPIncorrect
import uk.co.alviro.creditcard.core.OTPIncorrectTooManyAttempts
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.maskAllButLastFour
import uk.co.alviro.creditcard.feature_acquisition.usecase.AmlUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.CompletedApplicantUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.LogoutUseCase
import uk.co.alviro.creditcard.feature_acquisition.utils.isValidMobileNumber

class AMLOTPViewModel(
    private val getCompletedApplicantUseCase: CompletedApplicantUseCase,
    private val amlUseCases: AmlUseCase,
    private val logoutOrionUseCase: LogoutUseCase,
    private val timestampProvider: TimeSource
) : BaseViewModel() {

    /**
     * Set from outside through setInputValid, and combined with the phone check in canSubmit.
     */
    private var inputValid = false
    val isLoading = MutableLiveData<Boolean>()
    val requestError = MutableLiveData<Throwable?>()
    val otpSent = MutableLiveData<Boolean?>()
    val submitEnabled = MutableLiveData<Boolean>(false)
    val resendLoading = MutableLiveData<Boolean>(false)
    val verifyLoading = MutableLiveData<Boolean>(false)
    val verified = MutableLiveData<Boolean?>()
    val otpError = MutableLiveData<Throwable?>()
    val maskedPhoneNumber = MutableLiveData<String>()
    /**
     * Reading from the injected clock's elapsedRealtime, taken at the last successful send. It is
     * null until a send succeeds, and resetState sets it back to null.
     */
    val lastRequestTime = MutableLiveData<Long?>()
    private var phoneNumber = ""
    private var passcode = ""

    init {
        loadPhoneNumber()
    }

    /**
     * Both checks must pass. It is only recomputed in setInputValid, so reloading the phone number
     * does not update submitEnabled by itself.
     */
    private fun canSubmit(): Boolean = phoneNumber.isValidMobileNumber() && inputValid

    private fun refreshTimestamp() {
        lastRequestTime.value = timestampProvider.elapsedRealtime()
    }

    /**
     * Starts the clock only when none is set, so calling this after a send keeps that send's time.
     */
    fun refreshTimestampIfEmpty() {
        if (lastRequestTime.value == null) {
            refreshTimestamp()
        }
    }

    fun loadPhoneNumber() {
        // A missing applicant and a missing mobile both give an empty string, which is then masked
        // like any other value.
        phoneNumber = getCompletedApplicantUseCase.getCompletedApplicant()?.mobile.orEmpty()
        // Keeps the last four characters and replaces the rest with bullet characters.
        maskedPhoneNumber.value = phoneNumber.maskAllButLastFour("\u2022")
    }

    fun logoutOrion() {
        // State is posted back to its defaults before logout starts, and the logout coroutine is
        // not awaited here.
        resetState()
        viewModelScope.launch {
            logoutOrionUseCase.logout()
        }
    }

    fun setInputValid(valid: Boolean) {
        this.inputValid = valid
        submitEnabled.value = canSubmit()
    }

    fun setPasscode(passcode: String) {
        this.passcode = passcode
    }

    fun requestOTP() {
        viewModelScope.launch {
            try {
                // This method publishes through postValue, so observers see these updates on a
                // later main-thread pass rather than at once.
                isLoading.postValue(true)
                val response = amlUseCases.sendOtp()
                if (response.state == SendOTPResponseState.PRE_SIGN_SCA_INITIATE_SUCCESS) {
                    otpSent.postValue(true)
                    // Only the first send marks verification as pending; resendOTP leaves the flag
                    // unchanged.
                    amlUseCases.setVerificationPending(true)
                    refreshTimestamp()
                } else {
                    // A non-success state becomes a plain Exception that carries the state name,
                    // so by type it looks the same as a thrown error.
                    requestError.postValue(Exception(response.state.toString()))
                }
            } catch (e: Exception) {
                requestError.postValue(e)
            } finally {
                isLoading.postValue(false)
            }
        }
    }

    fun resendOTP() {
        viewModelScope.launch {
            try {
                // The timestamp is refreshed only when sendOtp reports success. Any other state
                // is reported as an Exception whose message is the state's name.
                resendLoading.value = true
                val response = amlUseCases.sendOtp()
                if (response.state == SendOTPResponseState.PRE_SIGN_SCA_INITIATE_SUCCESS) {
                    refreshTimestamp()
                } else {
                    otpError.value = Exception(response.state.toString())
                }
            } catch (e: Exception) {
                otpError.value = e
            } finally {
                resendLoading.value = false
            }
        }
    }

    fun verifyOTP() {
        viewModelScope.launch {
            try {
                verifyLoading.value = true
                val response = amlUseCases.verifyAml(passcode)
                // verifyLoading is cleared here and in the catch block, not in a finally block, so
                // the spinner stops before either outcome is published.
                verifyLoading.value = false
                if (response.state == VerifyOTPResponseState.PRE_SIGN_SCA_AUTHENTICATE_SUCCESS) {
                    amlUseCases.setOtpEnabled(true)
                    verified.value = true
                } else {
                    // Read only when the state is not success. For example, FAILURE_RETRY_RESTART
                    // becomes OTPCodeExpiredFirst.
                    when (response.subState) {
                        VerifyOTPResponseSubState.FAILURE_RETRY -> {
                            otpError.value = OTPIncorrect()
                        }
                        VerifyOTPResponseSubState.FAILURE_RETRY_RESTART -> {
                            otpError.value = OTPCodeExpiredFirst()
                        }
                        VerifyOTPResponseSubState.FAILURE_DECLINE -> {
                            otpError.value = OTPIncorrectTooManyAttempts()
                        }
                        // An EMPTY or missing sub-state clears any earlier error. Any other
                        // sub-state falls to the empty branch and leaves otpError as it was.
                        VerifyOTPResponseSubState.EMPTY, null -> {
                            otpError.value = null
                        }
                        else -> {
                        }
                    }
                }
            } catch (e: Exception) {
                verifyLoading.value = false
                otpError.value = e
            }
        }
    }

    /**
     * Also clears the pending-verification flag in the use case. The screen fields are posted, so
     * they change after this call returns.
     */
    fun resetState() {
        isLoading.postValue(false)
        submitEnabled.postValue(false)
        otpSent.postValue(false)
        resendLoading.postValue(false)
        verified.postValue(false)
        lastRequestTime.postValue(null)
        maskedPhoneNumber.postValue("")
        requestError.postValue(null)
        otpError.postValue(null)
        amlUseCases.setVerificationPending(false)
    }
}
