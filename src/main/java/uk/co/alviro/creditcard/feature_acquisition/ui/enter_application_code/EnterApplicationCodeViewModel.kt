/*
 * Resumes an existing credit card application from an entered application code and mobile number,
 * and turns the server's answer into the next onboarding screen. The consent and mobile number
 * setters recompute submitEnabled, and retrieveApplication then logs in, enables the passcode flag
 * and profiles the device. It fetches an eligibility result and maps the login's state and
 * subState to an OrionState, which it posts on acceptedState or declinedState, caching the state,
 * the credit offer and AML flags along the way. Failures reach error, and loading is true for the
 * whole call.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.enter_application_code

import account.DocumentType
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.eventlog.EventLogger
import app.resources2.Dispatchers
import app.ui.adapters.BuildConfigInfoProvider
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import analytics.Analytics
import storage.ApplicationKeyStorage
import uk.co.alviro.android.dataclasses.ApplicationState
import uk.co.alviro.android.dataclasses.CodeAndPhoneNumber
import uk.co.alviro.android.dataclasses.SendPennyDropCodeResponseSubState
import uk.co.alviro.android.dataclasses.toSendPennyDropCodeResponseSubState
import uk.co.alviro.creditcard.core.ApplicationDetailsIncorrect
import uk.co.alviro.creditcard.core.ApplicationExpired
import uk.co.alviro.creditcard.core.ApplicationIncorrectTooManyAttempts
import uk.co.alviro.creditcard.core.InvalidRequest
import uk.co.alviro.creditcard.core.PasscodeIncorrectFirstAttempt
import uk.co.alviro.creditcard.core.PasscodeIncorrectSecondAttempt
import uk.co.alviro.creditcard.core.model.data.ApplicationEligibility
import uk.co.alviro.creditcard.core.model.data.CreditOffer
import uk.co.alviro.creditcard.core.model.data.RetrievedApplicantLogin
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.repo.data.local.ApplicantLocalStore
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.feature_acquisition.usecase.AmlUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.CheckApplicantEligibilityUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.DownloadDocumentUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.RetrieveApplicantLoginUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.SaveCreditOfferUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.SaveOnboardingStateUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.ToggleFlagUseCase
import uk.co.alviro.creditcard.feature_acquisition.utils.isValidMobileNumber
import uk.co.alviro.creditcard.feature_acquisition.utils.normalizeMobileNumber
import uk.co.alviro.ico_consent.events.OnboardingEventTracker

class EnterApplicationCodeViewModel(
    private val passcodeSetUseCase: ToggleFlagUseCase,
    private val applicantLoginUseCase: RetrieveApplicantLoginUseCase,
    private val cacheBipStateUseCase: SaveOnboardingStateUseCase,
    private val checkApplicantEligibilityUseCase: CheckApplicantEligibilityUseCase,
    private val amlUseCases: AmlUseCase,
    private val cacheCreditOfferUseCase: SaveCreditOfferUseCase,
    private val getLegalDocumentsUseCase: DownloadDocumentUseCase
    , private val privateStore: ApplicationKeyStorage,
    private val eventLogger: EventLogger,
    private val database: ApplicantLocalStore,
    private val onboardingEventTracker: OnboardingEventTracker,
    private val analytics: Analytics,
    private val dispatchers: Dispatchers,
    private val buildConfigInfoProvider: BuildConfigInfoProvider
) : BaseViewModel() {

    /**
     * Posting validity on every change keeps submitEnabled in step with the checkbox. postValue
     * delivers later on the main thread, so a read straight after this set may still see the old
     * value.
     */
    var consentGiven: Boolean = false
        set(value) {
            field = value
            submitEnabled.postValue(isInputValid())
        }

    /**
     * This has no setter hook, so editing the passcode never changes submitEnabled.
     */
    var passcode: String = ""

    var mobileNumber: String = ""
        set(value) {
            // Only the normalized form is stored, so both the validity check and the login request
            // use it rather than the raw text.
            field = value.normalizeMobileNumber()
            submitEnabled.postValue(isInputValid())
        }
    /**
     * Holds the eligibility result's application ref, or null when no eligibility result came
     * back.
     */
    var eligibilityReason : String? = null

    /**
     * The screen observes these. acceptedState and declinedState carry the OrionState to move to,
     * and error carries either the raw exception or one of the attempt-specific exceptions.
     */
    val submitEnabled = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()
    val acceptedState = MutableLiveData<OrionState>()
    val declinedState = MutableLiveData<OrionState>()
    val error = MutableLiveData<Throwable>()

    /**
     * Each of these six documents is downloaded concurrently and written to private storage under
     * its own fileName before the AML screen is posted.
     */
    private val legalDocuments = listOf(
        DocumentType.PostSecciHtmlDocument,
        DocumentType.PostSecciPdfDocument,
        DocumentType.Cca1to9HtmlDocument,
        DocumentType.Cca1to9PdfDocument,
        DocumentType.PostAdequateExplanationHtmlDocument,
        DocumentType.PostAdequateExplanationPdfDocument
    )

    /**
     * APR and limit always come from the login's eligibility. Downsell is true if either source
     * says so: with eligibility null, state "Sign" and subState "DOWNSELL" still give true,
     * because the comparison ignores case.
     */
    private fun buildCreditOffer(login: RetrievedApplicantLogin, eligibility: ApplicationEligibility?): CreditOffer {
        return CreditOffer(
            apr = login.eligibility.apr,
            creditLimit = login.eligibility.creditLimit,
            isDownSell = eligibility?.getApplicationState() == ApplicationState.ACCEPTED_DOWNSELL || login.isDownsellLogin()
        )
    }

    private fun downloadAndSaveDocumentAsync(document: DocumentType): Deferred<Unit> {
        // This runs on the io dispatcher inside viewModelScope, so clearing the ViewModel cancels
        // any download still in flight.
        return viewModelScope.async(dispatchers.io) {
            val result = getLegalDocumentsUseCase.invoke(document)
            privateStore.writeFile(document.fileName, result)
        }
    }

    private suspend fun downloadAllDocuments() {
        // All downloads are started before any is awaited, so they run in parallel rather than one
        // after another.
        val deferredList = legalDocuments.map { document ->
            downloadAndSaveDocumentAsync(document)
        }

        // Await all documents to be downloaded and saved
        deferredList.awaitAll()
    }

    private fun RetrievedApplicantLogin.isDownsellLogin(): Boolean {
        return state.equals("sign", true) && subState.equals("downsell", true)
    }

    private fun isInputValid(): Boolean {
        // The passcode plays no part here. Submit depends only on a valid mobile number and given
        // consent.
        return mobileNumber.isValidMobileNumber() && consentGiven
    }

    private suspend fun prepareDataForRetrievedState(data: RetrievedApplicantLogin) {
        // The eligibility result may be null. applicationState is then null, so every when on it
        // falls to its else branch.
        val eligibilityResult = checkApplicantEligibilityUseCase.getEligibility()
        val applicationState = eligibilityResult?.getApplicationState()
        eligibilityReason = eligibilityResult?.getApplicationRef()

        // Branches are tried top to bottom, and every state comparison ignores case. A state
        // matching none of them reaches the final else.
        when {
            data.state.equals("quoteAccept", true) -> {
                // For example, REFERRAL maps to ELIGIBILITY_DOWNSELL, while a null state maps to
                // ELIGIBILITY_ACCEPTED. The state is cached before it is posted.
                val bipState = when (applicationState) {
                    ApplicationState.ACCEPTED_DOWNSELL,
                    ApplicationState.REFERRAL -> OrionState.ELIGIBILITY_DOWNSELL

                    else -> OrionState.ELIGIBILITY_ACCEPTED
                }
                cacheBipStateUseCase.execute(bipState)
                acceptedState.postValue(bipState)
            }

            data.state.equals("quoteDecline", true) -> {
                val state = when (applicationState) {
                    // Only a duplicate-application rejection gets the existing-customer screen.
                    // Every other or null state gets the generic decline.
                    ApplicationState.REJECTED_DUPLICATE_APPLICATION -> OrionState.ELIGIBILITY_DECLINE_EXISTING_CUSTOMER
                    else -> OrionState.ELIGIBILITY_DECLINE
                }
                declinedState.postValue(state)
            }

            data.state.equals("complex", true) -> {
                declinedState.postValue(OrionState.ELIGIBILITY_TECHNICAL_ISSUE)
            }


            data.state.equals("applicationCancelled", true) -> {
                declinedState.postValue(OrionState.DECLINED)
            }

            data.state.equals("applicationExpired", true) -> {
                // The thrown exception leaves prepareDataForRetrievedState and is handled by
                // retrieveApplication's catch, so nothing is posted to acceptedState or
                // declinedState.
                throw ApplicationExpired()
            }

            data.state.equals("appExpired", true) -> {
                throw ApplicationExpired()
            }

            data.state.equals("decline", true) -> {
                declinedState.postValue(OrionState.DECLINED)
            }

            data.state.equals("amlAuthenticateFailure", true) -> {
                declinedState.postValue(OrionState.DECLINED)
            }

            data.state.equals("documentsRequired", true) -> {
                declinedState.postValue(OrionState.BOARDING_DECLINED_DOC_REQUIRED)
            }


            data.state.equals("sign", true) -> {
                // Grab the credit offer object and check for referrals
                if (requiresReferral(data)) {
                    declinedState.postValue(OrionState.DECLINED_COMPLEX)
                } else {
                    val offer = buildCreditOffer(data, eligibilityResult)
                    cacheCreditOfferUseCase.saveCreditOffer(offer)
                    cacheBipStateUseCase.execute(OrionState.ACCEPTED)
                    acceptedState.postValue(OrionState.ACCEPTED)
                }
            }

            // Steps run in this order: penny drop subState, offer, pending flag, cached state,
            // documents, post. If a download fails, the state is already cached but acceptedState
            // is never posted.
            data.state.equals("amlInitiateSuccess", true) || data.state.equals(
                "amlAuthenticateSuccess",
                true
            ) -> {
                // A null subState, or one the converter returns null for, becomes EMPTY.
                val subState = data.subState?.toSendPennyDropCodeResponseSubState()
                    ?: SendPennyDropCodeResponseSubState.EMPTY
                amlUseCases.setPennyDropSubState(subState)

                val offer = buildCreditOffer(data, eligibilityResult)
                cacheCreditOfferUseCase.saveCreditOffer(offer)
                amlUseCases.setPennyDropPending(true)

                cacheBipStateUseCase.execute(OrionState.AML_ENTER_TRANSACTION_CODE)
                downloadAllDocuments()
                acceptedState.postValue(OrionState.AML_ENTER_TRANSACTION_CODE)
            }

            else -> {
                // An unknown state disables the passcode flag that retrieveApplication enabled
                // just before the mapping, and reports the state through error.
                val errorMessage = "Unhandled Node state returned from Login: ${data.state}"
                eventLogger.log("Login", errorMessage)
                passcodeSetUseCase.disable()
                error.postValue(IllegalStateException(errorMessage))
            }
        }
    }

    /**
     * Matching ignores case. A null subState matches none of these values and so gives false.
     */
    private fun requiresReferral(data: RetrievedApplicantLogin): Boolean {
        return when {
            data.subState.equals("refer", true) -> true
            data.subState.equals("referInstantSpend", true) -> true
            data.subState.equals("referDownSellInstantSpend", true) -> true
            data.subState.equals("adverseBureau", true) -> true
            data.subState.equals("otherBureau", true) -> true
            data.subState.equals("affordability", true) -> true
            data.subState.equals("pendingReview", true) -> true
            else -> {
                false
            }
        }
    }

    fun retrieveApplication() {
        viewModelScope.launch {
            try {
                // These are direct value sets rather than postValue, which relies on
                // viewModelScope running on the main thread.
                loading.value = true
                val login = CodeAndPhoneNumber(passcode, mobileNumber)
                val response = applicantLoginUseCase.execute(login)
                // The flag is enabled only after the login succeeds. It is enabled before the
                // state mapping, which disables it again for unknown states.
                passcodeSetUseCase.enable()
                // The requirements page, which profiles the device for the application, is not on this path.
                buildConfigInfoProvider.profileDevice()
                prepareDataForRetrievedState(response)
                // The device id is read after the state has been posted. A failure here still
                // posts to error even though navigation may already have been triggered.
                analytics.setDeviceId(database.getDeviceId())
                onboardingEventTracker.setDeviceId(database.getDeviceId())
            } catch (e: Exception) {
                // A refused code tells how many tries are left, which picks the fragment's dialog.
                error.value = when ((e as? InvalidRequest)?.remainingAttempts) {
                    // For example, remainingAttempts of 2 maps to the first-attempt error and 0 to
                    // too-many-attempts. Any other count, such as 3, maps to
                    // ApplicationDetailsIncorrect, and non-InvalidRequest exceptions are passed
                    // through unchanged.
                    null -> e
                    2 -> PasscodeIncorrectFirstAttempt()
                    1 -> PasscodeIncorrectSecondAttempt()
                    0 -> ApplicationIncorrectTooManyAttempts()
                    else -> ApplicationDetailsIncorrect()
                }
            } finally {
                // finally clears loading on success, on failure and on cancellation alike.
                loading.value = false
            }
        }
    }

    fun checkForAppUpdate() {
        // This delegates directly to the provider and touches none of this ViewModel's state.
        buildConfigInfoProvider.checkForUpdate()
    }
}
