/*
 * Runs a multi-step credit card application form. Each submit method checks its step's input,
 * writes it into the in-memory applicant data, saves it and sets stepState to the next step. A
 * save stores the draft, then either creates the applicant when it has no token yet or sends an
 * update for that token. endEditing turns the same save path into the final submission: contact
 * validation, then the eligibility check that sets orionState or the technical referral reference.
 * Postcode lookups post the applicant first when no token exists. The current and previous
 * addresses sit at indices 0 and 1 of the address list, and occupancy is held as year and month
 * inputs that are summed into months.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.apply_for_credit

import com.fd.accessplusecs.aqua.R
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import account.ContactValidationResult
import app.eventlog.EventLogger
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.launch
import analytics.Analytics
import uk.co.alviro.android.dataclasses.AddressSummary
import uk.co.alviro.android.dataclasses.AddressWithHistory
import uk.co.alviro.android.dataclasses.ApplicationState
import uk.co.alviro.android.dataclasses.MarketingConsent
import uk.co.alviro.android.dataclasses.PartialApplicantData
import uk.co.alviro.creditcard.core.MissingParameterException
import uk.co.alviro.creditcard.core.model.data.ApplicantAddress
import uk.co.alviro.creditcard.core.model.data.PartialApplicant
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.repo.data.local.ApplicantLocalStore
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.formatApplicantAddress
import uk.co.alviro.creditcard.core.utils.reformatDate
import uk.co.alviro.creditcard.core.utils.toCompletedApplicant
import uk.co.alviro.creditcard.feature_acquisition.ui.apply_for_credit.data.AcquisitionStepType
import uk.co.alviro.creditcard.feature_acquisition.usecase.CheckApplicantEligibilityUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.CompletedApplicantUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.ConvertAddressSummaryUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.ValidateContactDetailsUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.InstallReferrerUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.LogoutUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.UpdatePartialApplicantUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.PartialApplicantUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.SavePartialApplicantUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.SearchAddressUseCase
import uk.co.alviro.creditcard.feature_acquisition.utils.isValidMobileNumber
import uk.co.alviro.ico_consent.events.OnboardingEventTracker

/**
 * All collaborators come in through the constructor. getPartialApplicantUseCase holds the draft
 * applicant between calls: it is saved on each change, read back in loadApplicant and cleared in
 * checkEligibility. postApplicantUseCase creates the applicant and returns the object that
 * replaces currentApplicant, and updateApplicantUseCase sends later changes.
 */
class ApplyForCreditViewModel constructor(
    private val getInstallReferrerUseCase: InstallReferrerUseCase,
    private val lookupAddressUseCase: SearchAddressUseCase,
    private val getAddressDetailsUseCase: ConvertAddressSummaryUseCase,
    private val updateApplicantUseCase: UpdatePartialApplicantUseCase,
    private val postApplicantUseCase: SavePartialApplicantUseCase,
    private val getPartialApplicantUseCase: PartialApplicantUseCase,
    private val getCompletedApplicantUseCase: CompletedApplicantUseCase,
    private val validateContactDetailsUseCase: ValidateContactDetailsUseCase,
    private val checkApplicantEligibilityUseCase: CheckApplicantEligibilityUseCase,
    private val eventLogger: EventLogger,
    private val logoutOrionUseCase: LogoutUseCase,
    private val analytics: Analytics,
    private val onboardingEventTracker: OnboardingEventTracker,
    private val database: ApplicantLocalStore
) : BaseViewModel() {
    companion object {
        /**
         * Parses the dd/MM/yyyy date of birth in submitPersonalDetails, with the parse done in
         * UTC.
         */
        val ukDateFormat: SimpleDateFormat =
            SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
        val isoDateFormat: SimpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        /**
         * Marital statuses that bring partner income into play. submitResidentialStatus sets
         * partnerIncomeRequired from this list and submitEmployment then demands a partner income.
         * prepareApplicantData sends partnersIncome as 0 for any other status.
         */
        private val partnerMaritalStatuses = listOf("Married", "LivingTogether")
        /**
         * All-null address that marks a slot with nothing entered yet. The manual-address checks
         * and submitResidentialStatus compare stored addresses with it using ==, and the
         * use-search methods write it back to clear a slot.
         */
        val emptyAddress = ApplicantAddress(null, null, null, null, null, null, null, null)
    }

    // Essential state
    private val initialApplicantData: PartialApplicantData
    /**
     * currentApplicantData is kept as the same object as currentApplicant.applicant, because init,
     * loadApplicant, postApplicantInCoroutine and checkEligibility assign both. Field edits made
     * through currentApplicantData are therefore what saveApplicant stores and sends with the
     * token held in currentApplicant.
     */
    private var currentApplicant: PartialApplicant
    private var currentApplicantData: PartialApplicantData
    /**
     * Changes only when publishCurrentApplicant runs; other edits to currentApplicant are not
     * pushed here.
     */
    private val partialApplicantStore = MutableLiveData<PartialApplicant?>()
    val partialApplicantLiveData: LiveData<PartialApplicant?> = partialApplicantStore

    // Validation state
    private var validationEnabled: Boolean = false
    /**
     * Holds true when isValidFirstName found the name failing while validation was on. With
     * validation off it is forced to false.
     */
    private val firstNameValid = MutableLiveData(false)
    val firstNameValidData: LiveData<Boolean> = firstNameValid
    private val lastNameValid = MutableLiveData(false)
    val lastNameValidData: LiveData<Boolean> = lastNameValid
    /**
     * Set when a postcode search starts and cleared by hideLookupLoading, so a second search is
     * ignored until the first has finished or failed.
     */
    private var lookupInProgress: Boolean = false
    /**
     * Stops completeEligibilityChecks from running twice at once; its finally block resets it.
     */
    private var eligibilityRunning: Boolean = false
    /**
     * Occupancy is kept as the raw month and year inputs. currentOccupancyMonths and
     * previousOccupancyMonths count a null part as 0, but the completeness checks need years to be
     * non-null and months to be in 0..11.
     */
    private var currentMonthsPart: Int? = null
    private var previousMonthsPart: Int? = null
    private var currentYearsPart: Int? = null
    private var previousYearsPart: Int? = null
    /**
     * Set by abandonApplication; once it is true, saveApplicantChanges returns without touching
     * the draft.
     */
    private var abandoned: Boolean = false


    // UI state
    private val currentAddresses = MutableLiveData<List<AddressSummary>>()
    val currentAddressesData: LiveData<List<AddressSummary>> = currentAddresses
    private val previousAddresses = MutableLiveData<List<AddressSummary>>()
    val previousAddressesData: LiveData<List<AddressSummary>> = previousAddresses
    /**
     * Each address error pairs the failing field type with a string resource id for its message.
     */
    private val previousAddressError = MutableLiveData<Pair<AddressErrorType, Int?>>()
    val previousAddressErrorData: LiveData<Pair<AddressErrorType, Int?>> = previousAddressError
    private val currentAddressError = MutableLiveData<Pair<AddressErrorType, Int?>>()
    val currentAddressErrorData: LiveData<Pair<AddressErrorType, Int?>> = currentAddressError
    /**
     * True means the current occupancy is incomplete, because validateCurrentOccupancy stores the
     * negation of isCurrentOccupancyComplete.
     */
    private val currentOccupancyValid = MutableLiveData<Boolean>()
    val currentOccupancyValidData: LiveData<Boolean> = currentOccupancyValid
    private val previousOccupancyValid = MutableLiveData<Boolean>()
    val previousOccupancyValidData: LiveData<Boolean> = previousOccupancyValid
    private val incomeMissing = MutableLiveData<Boolean>()
    val incomeMissingData: LiveData<Boolean> = incomeMissing
    private val incomeInvalid = MutableLiveData<Boolean>()
    val incomeInvalidData: LiveData<Boolean> = incomeInvalid
    private val partnerIncomeMissing = MutableLiveData<Boolean>()
    val partnerIncomeMissingData: LiveData<Boolean> = partnerIncomeMissing
    private val partnerIncomeInvalid = MutableLiveData<Boolean>()
    val partnerIncomeInvalidData: LiveData<Boolean> = partnerIncomeInvalid
    private val marketingConsentAll = MutableLiveData(false)
    val marketingConsentAllData: LiveData<Boolean> = marketingConsentAll
    private val pushConsent = MutableLiveData<Boolean>()
    val pushConsentData: LiveData<Boolean> = pushConsent
    private val emailConsent = MutableLiveData<Boolean>()
    val emailConsentData: LiveData<Boolean> = emailConsent
    private val smsConsent = MutableLiveData<Boolean>()
    val smsConsentData: LiveData<Boolean> = smsConsent
    private val postConsent = MutableLiveData<Boolean>()
    val postConsentData: LiveData<Boolean> = postConsent
    private val phoneConsent = MutableLiveData<Boolean>()
    val phoneConsentData: LiveData<Boolean> = phoneConsent
    /**
     * String resource id of the mobile error, or null for none. validateMobile and
     * submitContactDetails write it.
     */
    val mobileError = MutableLiveData<Int?>()
    val emailError = MutableLiveData<Int?>()
    /**
     * Resource id of the message for a failed save, lookup or eligibility step.
     */
    private val submissionErrorId = MutableLiveData<Int?>()
    val submissionErrorIdData: LiveData<Int?> = submissionErrorId
    /**
     * Resource id of the loading message to show; null hides it, which is what hideLoading and
     * hideLookupLoading do.
     */
    private val loadingId = MutableLiveData<Int?>()
    val loadingIdData: LiveData<Int?> = loadingId
    private val stepState = MutableLiveData(AcquisitionStepType.FIRST)
    val stepData: LiveData<AcquisitionStepType> = stepState
    /**
     * Eligibility outcome set by checkEligibility. TECHNICAL_REFERRAL leaves it untouched and
     * fills technicalReferralReason instead.
     */
    private val orionState = MutableLiveData<OrionState?>()
    val orionStateData: LiveData<OrionState?> = orionState
    /**
     * Carries the application reference from the eligibility result when the state is
     * TECHNICAL_REFERRAL.
     */
    private val technicalReferralReason = MutableLiveData<String?>()
    val technicalReferralData: LiveData<String?> = technicalReferralReason
    private val radioError = MutableLiveData<Pair<RadioErrorType, Int?>?>()
    val radioErrorData: LiveData<Pair<RadioErrorType, Int?>?> = radioError
    private val validationResult = MutableLiveData<ContactValidationResult>()
    val validationResultData: LiveData<ContactValidationResult> = validationResult
    /**
     * Both address displays start as SEARCH. Setting an address without loadForm switches a
     * display to STATIC with the formatted text, and the selectManual methods switch it to MANUAL
     * with the stored address.
     */
    private val currentAddressDisplay =
        MutableLiveData<AddressDisplay>(AddressDisplay(AddressDisplayType.SEARCH, null, null))
    val currentAddressDisplayData: LiveData<AddressDisplay> = currentAddressDisplay
    private val previousAddressDisplay =
        MutableLiveData<AddressDisplay>(AddressDisplay(AddressDisplayType.SEARCH, null, null))
    val previousAddressDisplayData: LiveData<AddressDisplay> = previousAddressDisplay
    private val abandonState = MutableLiveData<Boolean?>()
    val abandonData: LiveData<Boolean?> = abandonState
    /**
     * True while the current occupancy is below 13 months; recomputed whenever the current years
     * or months change.
     */
    private val currentUnderThreeYears = MutableLiveData<Boolean>(false)
    val currentUnderThreeYearsData: LiveData<Boolean> = currentUnderThreeYears

    /**
     * A single consent object. updateConsentState copies the stored flags into it, and
     * saveApplicantChanges copies the applicant's flags in and installs it as
     * currentApplicantData.consent.
     */
    private val marketingConsent = MarketingConsent(false, false, false, false, false)
    /**
     * Tells lookupAddressInCoroutine which address list receives the results; NONE drops them.
     */
    private var postcodeSearchType = PostcodeSearchType.NONE
    private val partnerIncomeRequired = MutableLiveData<Boolean>(false)
    val partnerIncomeRequiredData: LiveData<Boolean> = partnerIncomeRequired
    val currentPostcodeInvalid = MutableLiveData<Boolean>(false)
    val previousPostcodeInvalid = MutableLiveData<Boolean>(false)
    val tooYoung = MutableLiveData<Boolean>(false)
    /**
     * False from endEditing until the final update succeeds or fails. While it is false, a
     * finished save goes on to the eligibility check and errors reach submissionErrorId.
     */
    private var saveEnabled = true

    /**
     * The init block sits after every property initializer, so loadApplicant and the
     * updateConsentState call inside it find the LiveData fields already created. Moved above
     * them, those fields would still be null during the call.
     */
    init {
        // Two empty address slots make indices 0 (current) and 1 (previous) exist from the start,
        // and the address setters and checks index into them.
        initialApplicantData = PartialApplicantData(
            "mobile",
            null,
            null,
            null,
            null,
            null,
            null,
            marketingConsent,
            null,
            null,
            listOf(
                emptyAddress.toAddressWithHistory(0),
                emptyAddress.toAddressWithHistory(0)
            ),
            null,
            null,
            null,
            null,
            null,
            null
        )
        // Every property without an initializer must be assigned here; loadApplicant then replaces
        // both values.
        currentApplicant = PartialApplicant(null, initialApplicantData)
        currentApplicantData = initialApplicantData
        loadApplicant()
    }

    /**
     * Stores the draft first, then either creates the applicant when there is no token yet or
     * sends an update for the existing token. Both network paths launch in viewModelScope, so this
     * returns before they finish.
     */
    private fun saveApplicant() {
      getPartialApplicantUseCase.savePartialApplicant(currentApplicant)
        if (currentApplicant.applicantToken == null) {
            postApplicant(currentApplicant)
        } else {
            updateApplicantInCoroutine(currentApplicant)
        }
    }

    /**
     * Total months, with nulls counted as 0: 2 years and 5 months give 5 + 2 * 12 = 29.
     */
    private fun currentOccupancyMonths(): Int = (currentMonthsPart ?: 0) + (currentYearsPart ?: 0) * 12

    private fun previousOccupancyMonths(): Int = (previousMonthsPart ?: 0) + (previousYearsPart ?: 0) * 12

    /**
     * Runs only when validateContacts found a problem. It logs one analytics error for each
     * failing kind, moves the form back to step SECOND and publishes the result.
     */
    private fun handleValidationResult(result: ContactValidationResult) {
        if (!result.areEmailsValid) {
            analytics.logError("BipApplicationMobile", "Validate contacts: ${"Email address is invalid"}")
        }
        if (!result.arePhonesValid) {
            analytics.logError("BipApplicationMobile", "Validate contacts: ${"Phone is invalid"}")
        }

        stepState.value = AcquisitionStepType.SECOND
        validationResult.value = result
    }

    /**
     * Final submission step. It fetches the eligibility result, narrows the data with
     * prepareApplicantData, stores the completed applicant, clears the draft, stores the result
     * and then publishes an outcome. Exceptions propagate to completeEligibilityChecks, which
     * shows the service error.
     */
    private suspend fun checkEligibility() {
        loadingId.value = R.string.please_wait
        analytics.logScreen("BipApplicationMobile")
        val result = checkApplicantEligibilityUseCase.fetchEligibility(Unit)
        val appState = result.getApplicationState()
        currentApplicantData = prepareApplicantData(currentApplicantData)
        currentApplicant.applicant = currentApplicantData
        // The completed applicant is built from the narrowed data and saved before the draft is
        // cleared. A failure in either call therefore leaves the draft in place.
        val completedApplicant = currentApplicant.toCompletedApplicant()
        getCompletedApplicantUseCase.saveCompletedApplicant(completedApplicant)
        getPartialApplicantUseCase.clear()
        checkApplicantEligibilityUseCase.setEligibility(result)
        analytics.logEvent("BipApplicationMobile", "${getDecision(appState)}")
        // REJECTED and the duplicate rejection give ELIGIBILITY_DECLINE, and ACCEPTED_DOWNSELL and
        // REFERRAL both give ELIGIBILITY_DOWNSELL. TECHNICAL_REFERRAL only sets the referral
        // reference, and every other state counts as ELIGIBILITY_ACCEPTED.
        when (appState) {
            ApplicationState.REJECTED -> orionState.value = OrionState.ELIGIBILITY_DECLINE
            ApplicationState.REJECTED_DUPLICATE_APPLICATION ->  orionState.value = OrionState.ELIGIBILITY_DECLINE
            ApplicationState.TECHNICAL_REFERRAL -> technicalReferralReason.value = result.getApplicationRef()
            ApplicationState.ACCEPTED_DOWNSELL -> orionState.value = OrionState.ELIGIBILITY_DOWNSELL
            ApplicationState.REFERRAL           -> orionState.value = OrionState.ELIGIBILITY_DOWNSELL
            else -> {
                orionState.value = OrionState.ELIGIBILITY_ACCEPTED
            }
        }
    }

    /**
     * Copies the stored consent flags, reading null as false, into the shared marketingConsent
     * object and into the five per-channel LiveData fields.
     */
    private fun updateConsentState() {
        val currentConsent = currentApplicantData.consent
        val push = currentConsent.push ?: false
        val email = currentConsent.email ?: false
        val post = currentConsent.post ?: false
        val sms = currentConsent.sms ?: false
        val phone = currentConsent.phone ?: false
        marketingConsent.push = push
        marketingConsent.email = email
        marketingConsent.post = post
        marketingConsent.sms = sms
        marketingConsent.phone = phone
        pushConsent.value = push
        emailConsent.value = email
        postConsent.value = post
        smsConsent.value = sms
        phoneConsent.value = phone
        // The all-consent flag is only switched on here, when all five channels are true;
        // otherwise it keeps its current value.
        if (push && email && post && sms &&phone) {
            marketingConsentAll.value = true
        }
    }

    /**
     * Splits the stored occupancy months back into year and month inputs: 29 months give 29 / 12 =
     * 2 years and 29 % 12 = 5 months. A missing first address counts as 0.
     */
    private fun updateOccupancyFields() {
        val currentOccupancy = currentApplicantData.addresses?.get(0)?.occupancyMonths ?: 0
        currentYearsPart = currentOccupancy / 12
        currentMonthsPart = currentOccupancy % 12
        // The previous parts change only when a second address slot exists; otherwise they keep
        // their old values.
        if ((currentApplicantData.addresses?.size ?: 0) >= 2) {
            val previousOccupancy = currentApplicantData.addresses?.get(1)?.occupancyMonths ?: 0
            previousYearsPart = previousOccupancy / 12
            previousMonthsPart = previousOccupancy % 12
        }
    }

    /**
     * Writes the summed previous occupancy into slot 1. It does nothing without an address list or
     * with fewer than two entries.
     */
    private fun syncPreviousAddressOccupancy() {
        val addresses = currentApplicantData.addresses ?: return
        if (addresses.size >= 2) {
            val previous = addresses[1]
            previous.occupancyMonths = previousOccupancyMonths()
            currentApplicantData.addresses = addresses
        }
    }

    /**
     * Gives the decision label sent to analytics. The two referral states give Refer, the two
     * rejection states give Decline and anything else gives Accept.
     */
    private fun getDecision(type: ApplicationState): String =
        when (type) {
            ApplicationState.REFERRAL,
            ApplicationState.TECHNICAL_REFERRAL -> "Refer"
            ApplicationState.REJECTED,
            ApplicationState.REJECTED_DUPLICATE_APPLICATION -> "Decline"
            else -> "Accept"
        }

    /**
     * Keeps the all-consent flag in step after one box changes. A check turns it on only when all
     * five LiveData flags are now true and it was off; an uncheck turns it off. Example: with four
     * boxes on, checking email sets it true.
     */
    private fun updateMarketingConsentAll(isChecked: Boolean) {
        val groupConsent = emailConsent.value == true && phoneConsent.value == true && postConsent.value == true
                && smsConsent.value == true && pushConsent.value == true
        if (isChecked && groupConsent && marketingConsentAll.value != true) {
            marketingConsentAll.value = groupConsent
        } else if (!isChecked) {
            if (marketingConsentAll.value == true) {
                marketingConsentAll.value = false
            }
        }
    }

    private fun updateCurrentUnderThreeYears() {
        currentUnderThreeYears.value = currentOccupancyMonths() < 13
    }

    /**
     * saveEnabled is false only after endEditing. A successful update then runs the eligibility
     * check once and turns saving back on. Errors are logged and shown only in that state, and
     * also turn saving back on.
     */
    private suspend fun updateApplicant(applicant: PartialApplicant) {
        try {
            updateApplicantUseCase.execute(applicant)
            if (!saveEnabled) {
                saveEnabled = true
                // saveEnabled is already true again at this point, so later saves do not repeat
                // the eligibility check.
                completeEligibilityChecks()
            }
        } catch (error: Exception) {
            // The loading message is hidden for every failure, not only for the final save.
            hideLoading()
            if (!saveEnabled) {
                eventLogger.log("UpdateApplicant", "Did get error ${error.message}")
                analytics.logError("BipApplicationMobile", "Update Applicant: ${error.message}")
                submissionErrorId.value = R.string.service_no_machine
                saveEnabled = true
            }
        }
    }

    /**
     * Runs the contact validation and then the eligibility check. Invalid contacts end the run
     * after handleValidationResult. The finally block clears eligibilityRunning and the loading
     * message on every path, including that early return and any exception.
     */
    private suspend fun completeEligibilityChecks() {
        if (eligibilityRunning) {
            return
        }
        try {
            eligibilityRunning = true
            if (!validateContacts()) {
                return
            }
            checkEligibility()
        } catch (error: Exception) {
            submissionErrorId.value = R.string.service_no_machine
        } finally {
            eligibilityRunning = false
            hideLoading()
        }
    }

    /**
     * Launches the update. The data sent is narrowed from currentApplicantData, not taken from the
     * applicant passed in; only that applicant's token is used.
     */
    private fun updateApplicantInCoroutine(applicant: PartialApplicant) {
        viewModelScope.launch {
            try {
                val applicantData = prepareApplicantData(currentApplicantData)
                updateApplicant(PartialApplicant(applicant.applicantToken, applicantData))
            } catch (error: Exception) {
                if (!saveEnabled) {
                    submissionErrorId.value = R.string.service_no_machine
                }
            } finally {
                // The loading message is hidden whatever the outcome.
                hideLoading()
            }
        }
    }

    /**
     * Copies every field of the address into the history entry and resets its occupancy to 0, so
     * callers that want to keep the occupancy must write it back afterwards. A null address or
     * entry changes nothing.
     */
    private fun applyAddressToHistory(applicantAddress: ApplicantAddress?, itemHistory: AddressWithHistory?) {
        if (applicantAddress != null) {
            itemHistory?.houseName = applicantAddress.houseName
            itemHistory?.houseNumber = applicantAddress.houseNumber
            itemHistory?.flatNumber = applicantAddress.flatNumber
            itemHistory?.street = applicantAddress.street
            itemHistory?.county = applicantAddress.county
            itemHistory?.town = applicantAddress.town
            itemHistory?.postcode = applicantAddress.postcode
            itemHistory?.occupancyMonths = 0
            itemHistory?.district = applicantAddress.district
            itemHistory?.country = applicantAddress.country
        }
    }

    /**
     * Builds the data to send while leaving the input's address list as it is. With current
     * occupancy of 13 months or more only the current address is kept; below that, the previous
     * one is dropped while its occupancy is 0. Example: 20 and 0 keep one entry, 8 and 0 keep one,
     * and 8 and 30 keep both.
     */
    private fun prepareApplicantData(data: PartialApplicantData): PartialApplicantData {
        var prepared = data.copy()
        prepared.addresses = data.addresses?.toMutableList()
        val addresses = data.addresses
        if (addresses != null && addresses.isNotEmpty()) {
            val firstAddress = addresses[0]
            if (firstAddress.occupancyMonths >= 13) {
                prepared.addresses = listOf(firstAddress)
            } else if (addresses.size > 1 && addresses[1].occupancyMonths == 0) {
                prepared.addresses = listOf(firstAddress)
            }
        }
        // The marital status comes from currentApplicantData. Any status outside
        // partnerMaritalStatuses, null included, sends partner income as 0.
        if (currentApplicantData.maritalStatus !in partnerMaritalStatuses) {
            prepared.partnersIncome = 0
        }
        return prepared
    }

    /**
     * Shows the processing message and asks the validation use case about the stored contacts. It
     * returns true only when both the emails and the phones are valid.
     */
    private suspend fun validateContacts(): Boolean {
        loadingId.value = R.string.processing_apply_for_ccard
        val result = validateContactDetailsUseCase(Unit)
        val valid = result.areEmailsValid && result.arePhonesValid
        if (!valid) {
            handleValidationResult(result)
        }
        return valid
    }

    private fun hideLoading() {
        loadingId.value = null
    }

    /**
     * Used by the lookup paths, so the search guard is released together with the loading message.
     */
    private fun hideLookupLoading() {
        lookupInProgress = false
        loadingId.value = null
    }

    /**
     * Complete only with a non-zero total, months in 0..11 and years entered. Examples: 0 years
     * and 0 months fail on the total of 0, 1 year and 12 months fail on the month range, and no
     * years with 5 months fail because years is null.
     */
    private fun isCurrentOccupancyComplete(): Boolean =
        currentOccupancyMonths() != 0 && currentMonthsPart in 0..11 && currentYearsPart != null

    private fun isPreviousOccupancyComplete(): Boolean =
        previousOccupancyMonths() != 0 && previousMonthsPart in 0..11 && previousYearsPart != null

    /**
     * The local part takes letters, digits and the listed symbols, optionally in dot-separated
     * runs. After the @ come one or more dot-separated labels that start and end with a letter or
     * digit, so a string with no dot after the @ fails.
     */
    private fun isValidEmail(email: String?): Boolean {
        val emailPattern =
            "^[a-zA-Z0-9!#\$%&'*+\\/=?^_`{|}~-]+(?:\\.[a-zA-Z0-9!#\$%&'*+\\/=?^_`{|}~-]+)*@" + "(?:[a-zA-Z0-9](?:[a-zA-Z0-9-]*[a-zA-Z0-9])?\\.)+[a-zA-Z0-9](?:[a-zA-Z0-9-]*[a-zA-Z0-9])?$"
        return email != null && emailPattern.toRegex().matches(email) && email.isNotBlank()
    }

    /**
     * A null mobile counts as invalid.
     */
    private fun isValidMobile(mobile: String?): Boolean = mobile?.isValidMobileNumber() == true

    /**
     * Address search needs an applicant token. Without one, the applicant is posted first and the
     * search runs only if that post succeeds. A failed post shows the lookup error and releases
     * the search guard.
     */
    private fun lookupAddress(postcode: String) {
        viewModelScope.launch {
            val token = currentApplicant.applicantToken
            if(token != null  || postApplicantInCoroutine(currentApplicant)) {
                lookupAddressInCoroutine(postcode)
            } else {
                eventLogger.log("PostApplicant", "Did get error")
                analytics.logError("BipApplicationMobile", "Post Applicant Error")
                submissionErrorId.value = R.string.service_no_lookup_address
                hideLookupLoading()
            }
        }
    }

    /**
     * Routes the results by postcodeSearchType as it stands when they arrive. The finally block
     * releases the search guard and the loading message on both success and failure.
     */
    private suspend fun lookupAddressInCoroutine(postcode: String) {
        try {
            val addressSummaries = lookupAddressUseCase(postcode)
                when (postcodeSearchType) {
                    PostcodeSearchType.PREVIOUS -> previousAddresses.value = addressSummaries
                    PostcodeSearchType.CURRENT -> currentAddresses.value = addressSummaries
                    else -> Unit
                }
        } catch (e: Exception) {
            eventLogger.log("Lookup Address", "Did get error ${e.message}")
            analytics.logError("BipApplicationMobile", "Lookup Address postcode: ${e.message}")
            submissionErrorId.value = R.string.service_no_lookup_address
        } finally {
            hideLookupLoading()
        }
    }

    /**
     * Creates the applicant. When the post is part of endEditing (saveEnabled false), success goes
     * straight on to updateApplicant with the new token and full data, which leads to the
     * eligibility check, and failure shows the service error. During normal editing a failed post
     * shows nothing.
     */
    private fun postApplicant(applicant: PartialApplicant) {
        viewModelScope.launch {
            val didPost = postApplicantInCoroutine(applicant)
            if (didPost && !saveEnabled) {
                val applicantData = prepareApplicantData(currentApplicantData)
                val partialApplicant = PartialApplicant(
                    currentApplicant.applicantToken,
                    applicantData
                )
                updateApplicant(partialApplicant)
            } else if (!didPost && !saveEnabled) {
                eventLogger.log("PostApplicant", "Did get error")
                analytics.logError("BipApplicationMobile", "Post Applicant Error")
                submissionErrorId.value = R.string.service_no_machine
            }
            hideLoading()
        }
    }

    /**
     * On success the returned applicant replaces both currentApplicant and currentApplicantData,
     * so later saves carry its token. The device id from the local store then goes to analytics
     * and to the onboarding tracker. Any exception yields false.
     */
    private suspend fun postApplicantInCoroutine(applicant: PartialApplicant): Boolean {
        return try {
            val updatedApplicant = postApplicantUseCase.execute(applicant)
            currentApplicant = updatedApplicant
            currentApplicantData = updatedApplicant.applicant
            analytics.setDeviceId(database.getDeviceId())
            onboardingEventTracker.track(database.getDeviceId())
            true
        } catch (error: Exception) {
            false
        }
    }

    /**
     * Writes the address into slot 0, or creates a one-entry list when there is none. It then
     * writes the current occupancy back, because applyAddressToHistory resets it to 0. With
     * loadForm true the display is not switched to STATIC.
     */
    fun setCurrentAddress(address: ApplicantAddress, loadForm: Boolean = false) {
        if (currentApplicantData.addresses == null) {
            currentApplicantData.addresses = listOf(address.toAddressWithHistory(0))
        } else {
            applyAddressToHistory(address, currentApplicantData.addresses?.first())
        }
        currentApplicantData.addresses?.first()?.occupancyMonths = currentOccupancyMonths()
        if (!loadForm) {
            currentAddressDisplay.value =
                AddressDisplay(AddressDisplayType.STATIC, address.formatApplicantAddress(), null)
        }
    }

    /**
     * Each input change recomputes the under-13-month flag and the stored occupancy of slot 0; the
     * previous address is not touched here.
     */
    fun setCurrentMonths(months: Int?) {
        currentMonthsPart = months
        updateCurrentUnderThreeYears()
        currentApplicantData.addresses?.first()?.occupancyMonths = currentOccupancyMonths()
    }

    fun setCurrentYears(years: Int?) {
        currentYearsPart = years
        updateCurrentUnderThreeYears()
        currentApplicantData.addresses?.first()?.occupancyMonths = currentOccupancyMonths()
    }


    /**
     * Writes the address into slot 1 in one of three ways. With no list or an empty list it
     * creates an empty current slot plus this address. With two or more entries it updates slot 1
     * in place, and with a single entry it keeps that entry and appends this address. Every path
     * gives slot 1 the summed previous occupancy.
     */
    fun setPreviousAddress(address: ApplicantAddress, loadForm: Boolean = false) {
        when {
            currentApplicantData.addresses == null || currentApplicantData.addresses?.isEmpty() == true -> {
                currentApplicantData.addresses = listOf(
                    emptyAddress.toAddressWithHistory(0),
                    address.toAddressWithHistory(previousOccupancyMonths())
                )
            }
            currentApplicantData.addresses?.size!! >= 2 -> {
                val history = currentApplicantData.addresses!![1]
                applyAddressToHistory(address, history)
                history.occupancyMonths = previousOccupancyMonths()
                currentApplicantData.addresses = currentApplicantData.addresses
            }
            else -> {
                val firstAddress = currentApplicantData.addresses!![0]
                currentApplicantData.addresses = listOf(
                    firstAddress,
                    address.toAddressWithHistory(previousOccupancyMonths())
                )
            }
        }
        if (!loadForm) {
            previousAddressDisplay.value =
                AddressDisplay(AddressDisplayType.STATIC, address.formatApplicantAddress(), null)
        }
    }

    /**
     * Unlike the current-occupancy setters, these do not update currentUnderThreeYears.
     */
    fun setPreviousMonths(months: Int?) {
        previousMonthsPart = months
        syncPreviousAddressOccupancy()
    }

    fun setPreviousYears(years: Int?) {
        previousYearsPart = years
        syncPreviousAddressOccupancy()
    }

    /**
     * True only when slot 0 is still empty and the display is MANUAL, meaning the manual form is
     * open with nothing stored yet.
     */
    fun isCurrentAddressManual(): Boolean =
        emptyAddress == currentApplicantData.addresses?.get(0)?.toApplicantAddress() &&
                currentAddressDisplay.value?.displayType == AddressDisplayType.MANUAL

    /**
     * Also requires current occupancy under 13 months. When slot 1 is missing, null is compared
     * with emptyAddress and the result is false.
     */
    fun isPreviousAddressManual(): Boolean {
        val previousAddress =
            if ((currentApplicantData.addresses?.size ?: 0) >= 2) currentApplicantData.addresses?.get(1) else null
        return emptyAddress == previousAddress?.toApplicantAddress() &&
                currentOccupancyMonths() < 13 &&
                previousAddressDisplay.value?.displayType == AddressDisplayType.MANUAL
    }

    /**
     * Starts from blank data carrying the referral code from the install referrer. A stored draft,
     * when one exists, takes its place, and the consent and occupancy inputs are synced from it.
     * An applicant with no token, or a blank one, is then posted at once; init calls this on
     * construction.
     */
    fun loadApplicant() {
        val utmReferrer = getUtmCode(getInstallReferrerUseCase(Unit))
        val applicantData = PartialApplicantData(
            "mobile",
            utmReferrer,
            null,
            null,
            null,
            null,
            null,
            marketingConsent,
            null,
            null,
            listOf(
                emptyAddress.toAddressWithHistory(0),
                emptyAddress.toAddressWithHistory(0)
            ),
            null,
            null,
            null,
            null,
            null,
            null
        )
        currentApplicant = PartialApplicant(null, applicantData)
        // currentApplicantData must point at the stored data before updateConsentState and
        // updateOccupancyFields run, since both read from it.
        getPartialApplicantUseCase.getPartialApplicant()?.let {
            currentApplicant = it
            currentApplicantData = it.applicant
            updateConsentState()
            updateOccupancyFields()
        }
        currentApplicantData = currentApplicant.applicant
        if (currentApplicant.applicantToken.isNullOrBlank()) {
            postApplicant(currentApplicant)
        }
    }

    fun validateCurrentOccupancy() {
        currentOccupancyValid.value = !isCurrentOccupancyComplete()
    }

    /**
     * Turns on the inline errors of validateEmail, validateMobile and the name checks; until then
     * those clear their errors or hold false.
     */
    fun enableValidation() {
        validationEnabled = true
    }

    /**
     * The source code wins; the medium code is used only when the source is not one of the
     * accepted values.
     */
    fun getUtmCode(referrer: String?): String? =
        extractUtmSource(referrer) ?: extractUtmMedium(referrer)

    /**
     * With validation off the error is cleared whatever the input.
     */
    fun validateEmail(email: String?) {
        emailError.value = if (validationEnabled && !isValidEmail(email)) {
            R.string.service_invalid_email
        } else null
    }

    fun validateMobile(mobile: String?) {
        mobileError.value = if (validationEnabled && !isValidMobile(mobile)) {
            R.string.service_invalid_mobile
        } else null
    }

    /**
     * A present income is invalid outside 6001..99999: 6000 and 100000 fail, while 6001 and 99999
     * pass. A null income sets the missing flag instead and leaves the invalid flag as it was.
     */
    fun validateIncome(income: Int?) {
        income?.let {
            incomeInvalid.value =  income !in 6001..99999

        } ?: run { incomeMissing.value = true }
    }

    fun validatePartnerIncome(income: Int?) {
        income?.let {
            partnerIncomeInvalid.value = income !in 6001..99999

        } ?: run { partnerIncomeMissing.value = true }
    }

    /**
     * Falls back to FIRST while the step LiveData has no value.
     */
    fun currentStep(): AcquisitionStepType = stepData.value ?: AcquisitionStepType.FIRST

    fun validatePreviousOccupancy() {
        previousOccupancyValid.value = !isPreviousOccupancyComplete()
    }

    /**
     * Sets all five channels and the all-consent flag to the new value, and replaces the stored
     * consent with five equal flags. An uncheck while the flag is already off is ignored. So when
     * turning off one channel clears the flag through updateMarketingConsentAll, a following
     * uncheck of the all box does not wipe the other channels.
     */
    fun onAllMarketingConsentChanged(isChecked: Boolean) {
        if (!isChecked && marketingConsentAll.value != true) {
            return
        }
        marketingConsentAll.value = isChecked
        pushConsent.value = isChecked
        emailConsent.value = isChecked
        phoneConsent.value = isChecked
        postConsent.value = isChecked
        smsConsent.value = isChecked
        currentApplicantData.consent = MarketingConsent(isChecked, isChecked, isChecked, isChecked, isChecked)
        updateMarketingConsentAll(isChecked)
    }

    /**
     * Each per-channel handler updates its LiveData and the stored consent flag, then lets
     * updateMarketingConsentAll switch the all-consent flag on or off.
     */
    fun onEmailConsentChanged(isChecked: Boolean) {
        emailConsent.value = isChecked
        currentApplicantData.consent.email = isChecked
        updateMarketingConsentAll(isChecked)
    }

    fun onPushConsentChanged(isChecked: Boolean) {
        pushConsent.value = isChecked
        currentApplicantData.consent.push = isChecked
        updateMarketingConsentAll(isChecked)
    }

    fun onPhoneConsentChanged(isChecked: Boolean) {
        phoneConsent.value = isChecked
        currentApplicantData.consent.phone = isChecked
        updateMarketingConsentAll(isChecked)
    }

    fun onPostConsentChanged(isChecked: Boolean) {
        postConsent.value = isChecked
        currentApplicantData.consent.post = isChecked
        updateMarketingConsentAll(isChecked)
    }

    fun onSmsConsentChanged(isChecked: Boolean) {
        smsConsent.value = isChecked
        currentApplicantData.consent.sms = isChecked
        updateMarketingConsentAll(isChecked)
    }

    /**
     * The trimmed postcode must match the UK-style pattern, for example SW1A 1AA with the space
     * optional, before any search starts. A failed match only sets currentPostcodeInvalid, and it
     * does so even while another search is running.
     */
    fun searchCurrentPostcode(postcode: String) {
        val trimmedPostcode = postcode.trim()
        if (!trimmedPostcode.matches("""^([Bb][Ff][Pp][Oo] ?[0-9]{1,3})|^(([Gg][Ii][Rr] 0[Aa]{2} ?)|((([A-Za-z][0-9]{1,2} ?)|(([A-Za-z][A-Ha-hJ-Yj-y][0-9]{1,2} ?)|(([A-Za-z][0-9][A-Za-z] ?)|([A-Za-z][A-Ha-hJ-Yj-y][0-9]?[A-Za-z]) ?)))[0-9][A-Za-z]{2} ?))""".toRegex())) {
            currentPostcodeInvalid.value = true
            return
        }

        // A search already in progress makes this call do nothing. The flag set next is cleared
        // only by hideLookupLoading.
        if (lookupInProgress) return

        lookupInProgress = true
        loadingId.value = R.string.loading_current

        // Set before the launch so the results land in the current list.
        postcodeSearchType = PostcodeSearchType.CURRENT
        lookupAddress(trimmedPostcode)
    }

    /**
     * Same flow as searchCurrentPostcode, but a bad postcode sets previousPostcodeInvalid and
     * results go to the previous list. Both searches share one guard, so a current and a previous
     * search cannot overlap.
     */
    fun searchPreviousPostcode(postcode: String) {
        val trimmedPostcode = postcode.trim()
        if (!trimmedPostcode.matches("""^([Bb][Ff][Pp][Oo] ?[0-9]{1,3})|^(([Gg][Ii][Rr] 0[Aa]{2} ?)|((([A-Za-z][0-9]{1,2} ?)|(([A-Za-z][A-Ha-hJ-Yj-y][0-9]{1,2} ?)|(([A-Za-z][0-9][A-Za-z] ?)|([A-Za-z][A-Ha-hJ-Yj-y][0-9]?[A-Za-z]) ?)))[0-9][A-Za-z]{2} ?))""".toRegex())) {
            previousPostcodeInvalid.value = true
            return
        }

        if (lookupInProgress) return

        lookupInProgress = true
        loadingId.value = R.string.loading_previous

        postcodeSearchType = PostcodeSearchType.PREVIOUS
        lookupAddress(trimmedPostcode)
    }

    /**
     * Opens the manual form prefilled with what slot 0 holds; without an address list nothing
     * changes.
     */
    fun selectManualCurrentAddress() {
        currentApplicantData.addresses?.get(0)?.let { currentAddress ->
            currentAddressDisplay.value = AddressDisplay(
                AddressDisplayType.MANUAL,
                null,
                currentAddress.toApplicantAddress()
            )
        }
    }

    /**
     * Opens the manual form prefilled with what slot 1 holds.
     */
    fun selectManualPreviousAddress() {
        currentApplicantData.addresses?.get(1)?.let {
            previousAddressDisplay.value = AddressDisplay(
                AddressDisplayType.MANUAL,
                null,
                it.toApplicantAddress()
            )
        }
    }

    /**
     * Clears slot 0 with the empty address and loadForm true, so the display is not set to STATIC
     * before it goes back to SEARCH. The current occupancy stays stored on the slot.
     */
    fun useSearchCurrentAddress() {
        setCurrentAddress(emptyAddress, true)
        currentAddressDisplay.value = AddressDisplay(AddressDisplayType.SEARCH, null, null)
    }

    fun useSearchPreviousAddress() {
        setPreviousAddress(emptyAddress, true)
        previousAddressDisplay.value = AddressDisplay(AddressDisplayType.SEARCH, null, null)
    }

    /**
     * Checks the fields of a manually entered address. Only the first failure is reported, to the
     * current or the previous error LiveData. On success the address is stored through the
     * matching setter, which sets the display to STATIC.
     */
    fun validateAddress(
        flatName: String?,
        houseNumber: String?,
        houseName: String?,
        street: String?,
        town: String?,
        county: String?,
        postcode: String?,
        isCurrentAddress: Boolean
    ) {
        // Flat, house number and house name are each optional, but a non-blank house number or
        // house name is required. These fields may hold letters, digits, spaces, apostrophes,
        // commas and hyphens.
        val validFlatName = flatName.isNullOrEmpty() || flatName.matches("""^$|^[a-zA-Z0-9 ',-]+$""".toRegex())
        val validHouseNumber = houseNumber.isNullOrEmpty() || houseNumber.matches("""^$|^[a-zA-Z0-9 ',-]+$""".toRegex())
        val validHouseName = houseName.isNullOrEmpty() || houseName.matches("""^$|^[a-zA-Z0-9 ',-]+$""".toRegex())
        // Town is required and allows no digits. Street and county may be null or empty, and
        // street also allows a full stop.
        val validTown = !town.isNullOrBlank() && town.matches("""^$|^[a-zA-Z' ,-]+$""".toRegex())
        val validPostcode = !postcode.isNullOrBlank() && postcode.matches("""^([Bb][Ff][Pp][Oo] ?[0-9]{1,3})|^(([Gg][Ii][Rr] 0[Aa]{2} ?)|((([A-Za-z][0-9]{1,2} ?)|(([A-Za-z][A-Ha-hJ-Yj-y][0-9]{1,2} ?)|(([A-Za-z][0-9][A-Za-z] ?)|([A-Za-z][A-Ha-hJ-Yj-y][0-9]?[A-Za-z]) ?)))[0-9][A-Za-z]{2} ?))""".toRegex())
        val validStreet = street == null || street.matches("""^$|^[a-zA-Z' ,.-]+$""".toRegex())
        val validCounty = county == null || county.matches("""^$|^[a-zA-Z' ,-]+$""".toRegex())
        val validHouseNameOrNumber =
            (!houseNumber.isNullOrBlank() && houseNumber.matches("""^$|^[a-zA-Z0-9 ',-]+$""".toRegex())) || 
                (!houseName.isNullOrBlank() && houseName.matches("""^$|^[a-zA-Z0-9 ',-]+$""".toRegex()))

        // The checks run in this order and the first failure wins. Example: house number 12, no
        // street, a blank town and a valid postcode pass the house checks, skip the street check
        // and stop at TOWN.
        val addressError: Pair<AddressErrorType, Int>? =
            when {
                !validFlatName -> Pair(AddressErrorType.INVALID_FLAT_NAME, R.string.service_invalid_flat_name_house_number)
                !validHouseNumber -> Pair(AddressErrorType.INVALID_HOUSE_NUMBER, R.string.service_invalid_flat_name_house_number)
                !validHouseName -> Pair(AddressErrorType.INVALID_HOUSE_NAME, R.string.service_invalid_flat_name_house_number)
                !validHouseNameOrNumber -> Pair(AddressErrorType.MISSING_HOUSE_NAME_OR_NUMBER, R.string.service_invalid_flat_name_house_number)
                street != null && !validStreet -> Pair(AddressErrorType.STREET, R.string.service_invalid_street)
                !validTown -> Pair(AddressErrorType.TOWN, R.string.service_invalid_town)
                !validCounty -> Pair(AddressErrorType.COUNTY, R.string.service_invalid_county)
                !validPostcode -> Pair(AddressErrorType.POSTCODE, R.string.service_invalid_postcode)
                else -> null
            }

        if (addressError != null) {
            if (isCurrentAddress) {
                currentAddressError.value = addressError
            } else {
                previousAddressError.value = addressError
            }
        } else {
            // Postcode and town cannot be null here, because they passed the non-blank checks;
            // district is left null.
            val applicantAddress =
                ApplicantAddress(
                    county = county,
                    district = null,
                    flatNumber = flatName,
                    houseName = houseName,
                    houseNumber = houseNumber,
                    postcode = postcode ?: "",
                    street = street,
                    town = town ?: ""
                )
            if (isCurrentAddress) {
                setCurrentAddress(applicantAddress)
            } else {
                setPreviousAddress(applicantAddress)
            }
        }
    }

    /**
     * Turns the chosen search result into a full address and stores it as the current one. A
     * failure shows the lookup error and leaves slot 0 as it was.
     */
    fun didSelectCurrentAddressSummary(address: AddressSummary) {
        viewModelScope.launch {
            try {
                val applicantAddress = getAddressDetailsUseCase.convertAddress(address)
                setCurrentAddress(applicantAddress)
            } catch (error: Exception) {
                eventLogger.log("Get Address Details", "Did get error ${error.message}")
                analytics.logError("BipApplicationMobile", "Get Address Details from postcode: ${error.message}")
                submissionErrorId.value = R.string.service_no_lookup_address
            }
        }
    }

    /**
     * Takes everything after utm_medium=, or the whole referrer when that key is absent, and
     * uppercases it. The value is kept only if it equals one of the four listed codes; anything
     * else gives null.
     */
    fun extractUtmMedium(referrer: String?): String? {
        val utmMedium = referrer
            ?.substringAfter("utm_medium=")
            ?.uppercase(Locale.UK)
        return when (utmMedium) {
            "1000475AA000DDS01000",
            "1000474AA000DDS01000",
            "1000473AA000DDS01000",
            "1000472AA000DDS01000" -> utmMedium
            else -> null
        }
    }

    /**
     * Same as didSelectCurrentAddressSummary, for the previous address.
     */
    fun didSelectPreviousAddressSummary(address: AddressSummary) {
        viewModelScope.launch {
            try {
                val applicantAddress = getAddressDetailsUseCase.convertAddress(address)
                setPreviousAddress(applicantAddress)
            } catch (error: Exception) {
                eventLogger.log("Get Address Details", "Did get error ${error.message}")
                analytics.logError("BipApplicationMobile", "Get Address Details from postcode: ${error.message}")
                submissionErrorId.value = R.string.service_no_lookup_address
            }
        }
    }

    /**
     * Takes the text between utm_source= and &utm_medium=; a missing key leaves the whole
     * referrer. Example: utm_source=abc&utm_medium=x gives ABC, which is not listed, so the result
     * is null.
     */
    fun extractUtmSource(referrer: String?): String? {
        val utmSource = referrer
            ?.substringAfter("utm_source=")
            ?.substringBefore("&utm_medium=")
            ?.uppercase(Locale.UK)
        return when (utmSource) {
            "1000475AA000DDS01000",
            "1000474AA000DDS01000",
            "1000473AA000DDS01000",
            "1000472AA000DDS01000" -> utmSource
            else -> null
        }
    }

    /**
     * The logout runs in the background, while the abandoned flag and abandonState are set at
     * once. saveApplicantChanges therefore stops taking edits even before the logout finishes.
     */
    fun abandonApplication() {
        viewModelScope.launch {
            logoutOrionUseCase.logout()
        }
        this.abandoned = true
        this.abandonState.value = true
    }

    /**
     * Writes every field of the form into the draft and saves it locally only; no network call
     * follows. First name, last name, birth date and both incomes are overwritten even with null,
     * while the other fields change only when a value is given.
     */
    fun saveApplicantChanges(
        title: String?,
        firstName: String?,
        lastName: String?,
        dob: String?,
        maritalStatus: String?,
        email: String?,
        mobile: String?,
        residential: String?,
        employment: String?,
        income: Int?,
        partnerIncome: Int?,
        financialSituation: String?,
        financialDependents: String?
    ) {
        eventLogger.log("Apply for card presenter", "Saving all changes to applicant")
        if (abandoned) {
            return
        }
        title?.let { currentApplicantData.title = it }
        currentApplicantData.firstName = firstName
        currentApplicantData.lastName = lastName
        // The form's dd/MM/yyyy date is stored in yyyy-MM-dd form through reformatDate.
        currentApplicantData.dateOfBirth = dob?.let { it.reformatDate("dd/MM/yyyy", "yyyy-MM-dd") }
        maritalStatus?.let { currentApplicantData.maritalStatus = it }
        email?.let { currentApplicantData.email = it }
        mobile?.let { currentApplicantData.mobile = it }
        residential?.let { currentApplicantData.residentialStatus = it }
        employment?.let { currentApplicantData.employmentStatus = it }
        currentApplicantData.income = income
        currentApplicantData.partnersIncome = partnerIncome
        financialSituation?.let { currentApplicantData.financialSituation = it }
        financialDependents?.let { currentApplicantData.financialDependents = it }
        // After this, currentApplicantData.consent and marketingConsent are one object, so a later
        // change to either shows in both.
        val consent = currentApplicantData.consent
        marketingConsent.push = consent.push
        marketingConsent.email = consent.email
        marketingConsent.post = consent.post
        marketingConsent.sms = consent.sms
        marketingConsent.phone = consent.phone
        currentApplicantData.consent = marketingConsent

        getPartialApplicantUseCase.savePartialApplicant(currentApplicant)
    }

    /**
     * Marks the coming save as the final one. The resulting post or update then leads to
     * completeEligibilityChecks.
     */
    fun endEditing() {
        saveEnabled = false
        saveApplicant()
    }

    fun moveToFifthStep() {
        stepState.value = AcquisitionStepType.FIFTH
    }

    fun moveToFirstStep() {
        stepState.value = AcquisitionStepType.FIRST
    }

    fun isValidationEnabled() = validationEnabled

    /**
     * With isEditing true only the step moves on. Otherwise title, first name, last name, age and
     * marital status are checked in that order, and each failure stops the call. When all pass,
     * the values are saved and the step moves to SECOND.
     */
    fun submitPersonalDetails(
        title: String?,
        firstName: String?,
        lastName: String?,
        dob: String?,
        maritalStatus: String?,
        isEditing: Boolean
    )
    {
        if (!isEditing) {
            if (title == null) {
                radioError.value = Pair(RadioErrorType.TITLE, R.string.service_empty_title)
                return
            } else {
                radioError.value = Pair(RadioErrorType.TITLE, null)
            }

            // isValidFirstName returns true when the name fails its check, so true stops here.
            if (isValidFirstName(firstName)) {
                return
            }

            if (isValidLastName(lastName)) {
                return
            }

            try {
                // The cutoff is now minus 18 years, and a birth date after it counts as too young.
                // A date that cannot be parsed also sets tooYoung, including a null dob, which is
                // parsed as an empty string.
                val minimumDOB =  Calendar.getInstance()
                minimumDOB.add(Calendar.YEAR, -18)
                val dateOfBirth = ukDateFormat.parse(dob ?: "")
                if (dateOfBirth != null && dateOfBirth.after(minimumDOB.time)) {
                    eventLogger.log("Date conversion", "User is too young")
                    tooYoung.value = true
                    return
                }
            } catch (error: ParseException) {
                eventLogger.log("Date conversion", "Couldn't parse date:$dob")
                tooYoung.value = true
                return
            }

            if (maritalStatus == null) {
                radioError.value = Pair(RadioErrorType.MARITAL, R.string.service_empty_marital)
                return
            } else {
                radioError.value = Pair(RadioErrorType.MARITAL, null)
            }
            currentApplicantData.title = title
            currentApplicantData.firstName = firstName
            currentApplicantData.lastName = lastName
            currentApplicantData.dateOfBirth = if (dob != null) dob.reformatDate("dd/MM/yyyy", "yyyy-MM-dd") else null
            currentApplicantData.maritalStatus = maritalStatus
            saveApplicant()
        }
        stepState.value = AcquisitionStepType.SECOND
    }

    /**
     * Returns true when the name fails. It must be non-blank and start with a letter, space,
     * apostrophe, hyphen, comma or one of three accented letters. At least one more character must
     * follow, and none of them may be a digit or a listed symbol. So a one-letter name fails, and
     * so does Ann3.
     */
    fun isValidLastName(lastName: String?): Boolean {
            var appLastNameValid =
                !(lastName.isNullOrEmpty() || !lastName.matches("^[a-zA-Z\u00e0\u00e9\u00f5 '\\-,][^!#&<>~+=;\u00a3*\$^%{}?\u00ac@:|/0-9]+\$".toRegex())) &&
                        lastName.isNotBlank()

            // The LiveData reports a failure only while validation is on.
            lastNameValid.value = if (validationEnabled) !appLastNameValid else false
            return !appLastNameValid
    }

    /**
     * Outside edit mode the email is checked first, then the mobile. Each is stored as soon as it
     * passes, so a bad mobile leaves the new email in the draft without a save. When both are
     * valid the draft is saved and the step moves to THIRD.
     */
    fun submitContactDetails(email: String?, mobile: String?, isEditing: Boolean) {
        if (!isEditing) {
            if (email == null || !isValidEmail(email)) {
                emailError.value = R.string.service_invalid_email
                return
            } else {
                currentApplicantData.email = email
            }

            if (mobile == null || !mobile.isValidMobileNumber()) {
                mobileError.value = R.string.service_invalid_mobile
                return
            } else {
                currentApplicantData.mobile = mobile
            }
            saveApplicant()
        }
        stepState.value = AcquisitionStepType.THIRD
    }

    /**
     * Outside edit mode this checks, in order, the residential status, a current address and a
     * complete current occupancy. When current occupancy is under 13 months it also needs a
     * previous address with complete occupancy. Each failure stops the call without a save or a
     * step change.
     */
    fun submitResidentialStatus(residentialStatus: String?, isEditing: Boolean) {
        if (!isEditing) {
            if (residentialStatus == null) {
                radioError.value = Pair(RadioErrorType.RESIDENTIAL, R.string.service_empty_residential)
                return
            } else {
                currentApplicantData.residentialStatus = residentialStatus
            }

            // An empty current address only flags the postcode while the search view is shown;
            // with the manual form open, the call stops without a flag.
            if (emptyAddress == currentApplicantData.addresses?.get(0)?.toApplicantAddress() &&
                currentAddressDisplay.value?.displayType == AddressDisplayType.SEARCH) {
                currentPostcodeInvalid.value = true
                return
            }

            if (emptyAddress == currentApplicantData.addresses?.get(0)?.toApplicantAddress()) {
                return
            }

            validateCurrentOccupancy()

            if (!isCurrentOccupancyComplete()) {
                return
            }

            val previousAddress =
                if ((currentApplicantData.addresses?.size ?: 0) >= 2) currentApplicantData.addresses?.get(1) else null
            // Same rule for the previous address, which is needed only below 13 months of current
            // occupancy.
            if (emptyAddress == previousAddress?.toApplicantAddress() &&
                currentOccupancyMonths() < 13 &&
                previousAddressDisplay.value?.displayType == AddressDisplayType.SEARCH
            ) {
                previousPostcodeInvalid.value = true
                return
            }

            if (currentOccupancyMonths() < 13) {
                if (emptyAddress == currentApplicantData.addresses?.get(1)?.toApplicantAddress()) {
                    return
                }

                validatePreviousOccupancy()
                if (!isPreviousOccupancyComplete()) {
                    return
                }
            }

            // Decided here from the stored marital status, so the employment step knows whether to
            // ask for partner income.
            partnerIncomeRequired.value = currentApplicantData.maritalStatus in partnerMaritalStatuses
            saveApplicant()
        }
        stepState.value = AcquisitionStepType.FOURTH
    }

    fun moveToSixthStep() {
        stepState.value = AcquisitionStepType.SIXTH
    }

    /**
     * Outside edit mode employment and income are required, and so is partner income for the
     * partner statuses. Unlike the other submit methods, the values are written and saved in edit
     * mode as well.
     */
    fun submitEmployment(
        employment: String?,
        income: Int?,
        partnerIncome: Int?,
        isEditing: Boolean
    ) {
        if (!isEditing) {
            if (employment == null) {
                radioError.value = Pair(RadioErrorType.EMPLOYMENT, R.string.service_empty_employment)
                return
            }
            if (income == null) {
                incomeMissing.value = true
                return
            }
            if (currentApplicantData.maritalStatus in partnerMaritalStatuses) {
                if (partnerIncome == null) {
                    partnerIncomeMissing.value = true
                    return
                }
            }
        }
        currentApplicantData.employmentStatus = employment
        currentApplicantData.income = income
        // A null partner income keeps the stored one.
        partnerIncome?.let { currentApplicantData.partnersIncome = partnerIncome }
        saveApplicant()
        stepState.value = AcquisitionStepType.FOURTH_B
    }

    /**
     * Dependents are checked before the situation. After the save, toCompletedApplicant is tried
     * only to log which field is still missing; its result is not kept, and the step moves to
     * FIFTH either way.
     */
    fun submitFinancialDetails(
        financialSituation: String?,
        financialDependents: String?
    ) {
        if (financialDependents == null) {
            radioError.value = Pair(RadioErrorType.FINANCIAL_DEPENDENTS, R.string.service_alert_message_body)
            return
        }
        if (financialSituation == null) {
            radioError.value = Pair(RadioErrorType.FINANCIAL, R.string.service_alert_message_body)
            return
        }
        currentApplicantData.financialSituation = financialSituation
        currentApplicantData.financialDependents = financialDependents
        saveApplicant()
        try {
            currentApplicant.toCompletedApplicant()
        } catch (error: MissingParameterException) {
            eventLogger.log("Application", "Application incomplete, ${error.why}")
        }
        stepState.value = AcquisitionStepType.FIFTH
    }

    fun disableValidation() {
        validationEnabled = false
    }

    /**
     * Same rule and return meaning as isValidLastName: true means the first name fails.
     */
    fun isValidFirstName(firstName: String?): Boolean {
        var appFirstNameValid =
            !(firstName.isNullOrEmpty() || !firstName.matches("^[a-zA-Z\u00e0\u00e9\u00f5 '\\-,][^!#&<>~+=;\u00a3*\$^%{}?\u00ac@:|/0-9]+\$".toRegex())) &&
                    firstName.isNotBlank()

        firstNameValid.value =
            if (validationEnabled) !appFirstNameValid else false
        return !appFirstNameValid
    }

    /**
     * The only writer of partialApplicantLiveData.
     */
    fun publishCurrentApplicant() {
        partialApplicantStore.value = currentApplicant
    }
}
