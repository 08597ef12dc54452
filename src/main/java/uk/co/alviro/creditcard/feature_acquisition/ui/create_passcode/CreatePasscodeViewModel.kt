/*
 * Holds the two passcode entries and turns them into a registration call. setFirstPasscode stores
 * the first entry and marks it as entered. setConfirmedPasscode stores the second; when a first
 * entry exists, it either emits PASSCODE_MISMATCH or sends the confirmed passcode, with the
 * completed applicant's email, through SetPasscodeUseCase. Success sets both registrationSuccess
 * and navigateNext, while rule failures, whether thrown or returned as sub-states, map to an
 * ErrorType. reset returns everything to the first step.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.create_passcode

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uk.co.alviro.android.dataclasses.PassCodeResponse
import uk.co.alviro.android.dataclasses.PassCodeState
import uk.co.alviro.android.dataclasses.PassCodeSubState
import uk.co.alviro.android.dataclasses.SetPasscodeRequest
import uk.co.alviro.creditcard.core.PasscodeContainsBirthdayError
import uk.co.alviro.creditcard.core.PasscodeIsRepeatingError
import uk.co.alviro.creditcard.core.PasscodeIsSequentialError
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.feature_acquisition.usecase.CompletedApplicantUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.SetPasscodeUseCase

class CreatePasscodeViewModel(
    private val createPasscodeUseCase: SetPasscodeUseCase,
    private val getCompletedApplicantUseCase: CompletedApplicantUseCase
) : BaseViewModel() {

    /**
     * An empty string means no entry yet, and passcodesMatch and setConfirmedPasscode use it as
     * the not-entered check.
     */
    private var firstPasscode = ""
    private var confirmedPasscode = ""

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: MutableLiveData<Boolean>
        get() = mutableLoading

    private val mutablePasscodeEntered = MutableLiveData<Boolean>()
    val passcodeEntered: MutableLiveData<Boolean>
        get() = mutablePasscodeEntered

    private val mutableRegistrationSuccess = MutableLiveData<Boolean>()
    val registrationSuccess: MutableLiveData<Boolean>
        get() = mutableRegistrationSuccess

    private val mutableNavigateNext = MutableLiveData<Boolean>()
    val navigateNext: MutableLiveData<Boolean>
        get() = mutableNavigateNext

    private val mutableErrorType = MutableLiveData<ErrorType>()
    val errorType: MutableLiveData<ErrorType>
        get() = mutableErrorType

    init {
        mutablePasscodeEntered.value = false
    }

    private fun setPasscode() {
        // Loading is posted only after the applicant lookup returns, and it is cleared in finally
        // on every path, including errors.
        viewModelScope.launch {
            try {
                val completedApplicant = getCompletedApplicantUseCase.getCompletedApplicant()
                mutableLoading.postValue(true)
                // A null applicant sends a null email instead of failing here.
                val setPasscodeRequest = SetPasscodeRequest(completedApplicant?.email, confirmedPasscode)
                val response = createPasscodeUseCase.setPasscode(setPasscodeRequest)
                handleRegisterResponse(response)
            } catch (e: Exception) {
                // Thrown rule errors map to the same ErrorType as the matching response sub-states
                // in handleRegisterResponse. Any other exception becomes UNKNOWN.
                when (e) {
                    is PasscodeIsRepeatingError -> {
                        mutableErrorType.postValue(ErrorType.PASSCODE_IS_REPEATING)
                    }
                    is PasscodeContainsBirthdayError -> {
                        mutableErrorType.postValue(ErrorType.PASSCODE_CONTAINS_BIRTHDAY)
                    }
                    is PasscodeIsSequentialError -> {
                        mutableErrorType.postValue(ErrorType.PASSCODE_IS_SEQUENTIAL)
                    }
                    else -> {
                        mutableErrorType.postValue(ErrorType.UNKNOWN)
                    }
                }
            } finally {
                mutableLoading.postValue(false)
            }
        }
    }

    private fun submitPasscode() {
        if (passcodesMatch()) {
            setPasscode()
        } else {
            // Uses value rather than postValue, so this path must be called on the main thread.
            mutableErrorType.value = ErrorType.PASSCODE_MISMATCH
        }
    }

    private fun handleRegisterResponse(response: PassCodeResponse) {
        // Any state other than REGISTER_SUCCESS counts as a failure, and its sub-state picks the
        // error. For example, PASSCODE_REPEATED_DIGITS becomes PASSCODE_IS_REPEATING, while EMPTY
        // or a null sub-state becomes UNKNOWN.
        if (response.state == PassCodeState.REGISTER_SUCCESS) {
            mutableRegistrationSuccess.postValue(true)
            mutableNavigateNext.postValue(true)
        } else {
            when (response.subState) {
                PassCodeSubState.PASSCODE_DOB -> mutableErrorType.postValue(ErrorType.PASSCODE_CONTAINS_BIRTHDAY)
                PassCodeSubState.PASSCODE_REPEATED_DIGITS -> mutableErrorType.postValue(
                    ErrorType.PASSCODE_IS_REPEATING
                )
                PassCodeSubState.PASSCODE_SEQUENTIAL_DIGITS -> mutableErrorType.postValue(
                    ErrorType.PASSCODE_IS_SEQUENTIAL
                )
                PassCodeSubState.EMPTY -> mutableErrorType.postValue(ErrorType.UNKNOWN)
                null -> mutableErrorType.postValue(ErrorType.UNKNOWN)
            }
        }

    }

    /**
     * An empty first entry never matches, even against an empty confirmation.
     */
    private fun passcodesMatch() = firstPasscode.isNotEmpty() && confirmedPasscode == firstPasscode

    fun setConfirmedPasscode(passcode: String) {
        confirmedPasscode = passcode
        // Without a first entry the confirmation is only stored, and nothing is submitted.
        if (firstPasscode.isNotEmpty()) {
            submitPasscode()
        }
    }

    fun reset() {
        // Setting this to false makes the fragment show the create screen again, with both entries
        // cleared.
        mutablePasscodeEntered.value = false
        mutableLoading.value = false
        firstPasscode = ""
        confirmedPasscode = ""
    }

    fun setFirstPasscode(passcode: String) {
        mutablePasscodeEntered.value = true
        firstPasscode = passcode
    }

    /**
     * UNKNOWN and PASSCODE_MISMATCH are raised only in this class. The other three come from
     * either thrown errors or response sub-states.
     */
    enum class ErrorType {
        UNKNOWN,
        PASSCODE_CONTAINS_BIRTHDAY,
        PASSCODE_IS_REPEATING,
        PASSCODE_IS_SEQUENTIAL,
        PASSCODE_MISMATCH
    }
}
