/*
 * Reaches the applicant API through ApiService, turns responses into domain models with
 * ResponseMapper, and keeps applicant state in ApplicantLocalStore. Each suspending method passes
 * runAsync a request lambda and a mapping lambda. The mapping lambda casts the response data,
 * throws a typed exception when the response reports a failure state, and writes to the store only
 * after those checks pass. The non-suspending methods read or write the store directly, apart from
 * one in-memory flag. Later reads depend on earlier calls: the token from savePartialApplicant or
 * loginApplicant is what getApplicantId returns, and loginApplicant fills the eligibility,
 * applicant and onboarded entries in one step.
 */
package uk.co.alviro.creditcard.feature_acquisition.repo

import account.ApplicationOutcome
import account.ContactValidationResult
import account.BoardingState
import analytics.Analytics
import app.resources2.Dispatchers
import app.account.ApiErrorMapper
import app.eventlog.EventLogger
import app.mapper.ResponseMapper
import reporting.ErrorReporting
import uk.co.alviro.android.ApiService
import uk.co.alviro.android.dataclasses.AddressLookupResponse
import uk.co.alviro.android.dataclasses.AddressLookupState
import uk.co.alviro.android.dataclasses.AddressSummary
import uk.co.alviro.android.dataclasses.ApplicantPostResponse
import uk.co.alviro.android.dataclasses.ApplicationRequest
import uk.co.alviro.android.dataclasses.ApplicationState
import uk.co.alviro.android.dataclasses.CodeAndPhoneNumber
import uk.co.alviro.android.dataclasses.GetAddressResponse
import uk.co.alviro.android.dataclasses.GetAddressResponseState
import uk.co.alviro.android.dataclasses.PassCodeResponse
import uk.co.alviro.android.dataclasses.SetPasscodeRequest
import uk.co.alviro.creditcard.core.ApplicationDeclined
import uk.co.alviro.creditcard.core.ApplicationDeclinedDuplicate
import uk.co.alviro.creditcard.core.ApplicationReferral
import uk.co.alviro.creditcard.core.ApplicationReferralDocsRequired
import uk.co.alviro.creditcard.core.ApplicationTechnicalReferral
import uk.co.alviro.creditcard.core.AddressLookupGenericError
import uk.co.alviro.creditcard.core.AddressLookupNoAddresses
import uk.co.alviro.creditcard.core.AddressLookupTooManyAddresses
import uk.co.alviro.creditcard.core.GetAddressGenericError
import uk.co.alviro.creditcard.core.NewDayException
import uk.co.alviro.creditcard.core.PostApplicantFailure
import uk.co.alviro.creditcard.core.base.Repository
import uk.co.alviro.creditcard.core.model.data.ApplicantAddress
import uk.co.alviro.creditcard.core.model.data.ApplicationEligibility
import uk.co.alviro.creditcard.core.model.data.CompletedApplicant
import uk.co.alviro.creditcard.core.model.data.CreditOffer
import uk.co.alviro.creditcard.core.model.data.PartialApplicant
import uk.co.alviro.creditcard.core.model.data.RetrievedApplicantLogin
import uk.co.alviro.creditcard.core.repo.data.local.ApplicantLocalStore

/**
 *  Internal implementation of ApplicantRepository that handles the API and storage requests
 *  @param connectionClient The client to perform network requests to our server
 *  @param modelMapper the mapper to convert between POJO & domain models
 *  @param database The local store for saving partial applications & login info
 */
internal class ApplicantRepositoryImpl(
    private val connectionClient: ApiService,
    private val modelMapper: ResponseMapper,
    private val database: ApplicantLocalStore,
    exceptionManager: ApiErrorMapper,
    newDayAnalytics: Analytics,
    eventLogger: EventLogger,
    errorReporting: ErrorReporting,
    dispatchers: Dispatchers
) : Repository(exceptionManager, newDayAnalytics, eventLogger, errorReporting, dispatchers),
    ApplicantRepository {

    /**
     * Reads the token from the store on every call instead of keeping a copy, so a token replaced
     * by savePartialApplicant or loginApplicant is picked up on the next request.
     */
    private suspend fun loadStoredToken(): String = database.loadStoredToken()


    override suspend fun fetchApplicationStatus(): BoardingState = runAsync(
        { null },
        {
            // The token is loaded inside the request lambda, so each status check uses whatever
            // token the store holds when the request runs.
            val token = loadStoredToken()
            connectionClient.signBoardAndRegister(token)
        },
        { modelMapper.mapBoarding(it) }
    )

    override fun getPartialApplicant(): PartialApplicant? {
        return database.getPartialApplicant()
    }

    override fun clearSavedApplicant() {
        database.clearPennyDrop()
    }


    override suspend fun setPasscode(passcodeRequest: SetPasscodeRequest): PassCodeResponse = runAsync(
        { null },
        {
            val passCode = passcodeRequest.passCode
            val userId = passcodeRequest.userId
            // The mapping lambda below casts response data straight to PassCodeResponse, so data
            // of any other type fails with a ClassCastException.
            connectionClient.setPasscode(passCode, userId)
        },
        { it.data as PassCodeResponse })

    override suspend fun fetchApplicantAddress(addressSummary: AddressSummary): ApplicantAddress = runAsync(
        { null },
        {
            // Only the summary's id is sent; the other fields of the AddressSummary play no part
            // in the request.
            connectionClient.getAddress(addressSummary.id)
        },
        { response ->
            val data = response.data as GetAddressResponse

            // A FAILURE state throws before mapAddress is reached, so callers get either a mapped
            // address or GetAddressGenericError, never a partly filled address.
            if (data.state == GetAddressResponseState.FAILURE) {
                throw GetAddressGenericError()
            }

            return@runAsync modelMapper.mapAddress(data)
        }
    )

    override suspend fun fetchEligibility(): ApplicationEligibility = runAsync(
        { null },
        {
            // The mapped eligibility is only returned; storing it is left to saveEligibility.
            connectionClient.checkEligibility()
        },
        { response ->
            modelMapper.mapEligibilityEnquiry(response)
        }
    )

    override fun clearCompletedApplicant() {
        // Clearing works by saving null over the stored completed applicant; clearCreditOffer and
        // clearPartialApplicant clear their own entries the same way.
        database.saveCompletedApplicant(null)
    }

    override suspend fun updatePartialApplicant(partialApplicant: PartialApplicant): PartialApplicant {

        return runAsync(
            { null },
            {
                // Only the inner applicant is sent to the server, while the whole PartialApplicant
                // is the object cached once the call succeeds.
                connectionClient.updateApplicant(partialApplicant.applicant)
            },
            { response ->

                val data = response.data as ApplicantPostResponse

                // A failure throws before the save, so the cached partial applicant is replaced
                // only after the server accepts the update. Unlike savePartialApplicant, the stored token
                // is left as it is.
                if (data.state.equals("applicantFailure", ignoreCase = true)) {
                    throw PostApplicantFailure()
                }

                database.savePartialApplicant(partialApplicant)

                return@runAsync partialApplicant
            }
        )
    }

    override fun saveCreditOffer(creditOffer: CreditOffer) {
        database.saveCreditOffer(creditOffer)
    }

    /**
     * Returns the token stored by savePartialApplicant or loginApplicant, or null before either.
     */
    override fun getApplicantId(): String? {
        return database.getRefreshToken()
    }

    /**
     * The applicant's choice of automatic credit limit increases, held until the application is
     * submitted; hasCreditOffer reads it back.
     */
    private var autoCreditLimitIncrease = false

    override fun setMarketingConsent(consent: Boolean) {
        autoCreditLimitIncrease = consent
    }

    override suspend fun savePartialApplicant(partialApplicant: PartialApplicant): PartialApplicant {

        return runAsync(
            { null },
            {
                connectionClient.postApplicant(partialApplicant.applicant)
            },
            { response ->

                val data = response.data as ApplicantPostResponse

                // The match ignores case, so "ApplicantFailure" is also treated as a failure.
                // Throwing here skips every store write below, which leaves both the cached
                // applicant and the token unchanged.
                if (data.state.equals("applicantFailure", ignoreCase = true)) {
                    throw PostApplicantFailure()
                }

                // The identifier is applied to the applicant before the save, so the cached copy
                // carries it. The same value then becomes the stored token that getApplicantId
                // returns.
                this.modelMapper.applyAnalyticsIdentifier(partialApplicant, data.analyticsIdentifier)
                database.savePartialApplicant(partialApplicant)
                database.setRefreshToken(data.analyticsIdentifier)

                return@runAsync partialApplicant

            }
        )

    }

    override fun saveCompletedApplicant(applicant: CompletedApplicant) {
        database.saveCompletedApplicant(applicant)
    }

    override suspend fun searchAddresses(postcode: String): List<AddressSummary> = runAsync(
        { null },
        {
            connectionClient.lookupAddress(postcode)
        },
        { response ->
            val decoded = response.data as AddressLookupResponse

            // The subState picks the exception. For example, "noAddressesFound" gives
            // AddressLookupNoAddresses, "tooManyAddresses" gives AddressLookupTooManyAddresses,
            // and any other value gives AddressLookupGenericError.
            if (decoded.state == AddressLookupState.FAILURE) {
                throw when (decoded.subState) {
                    "noAddressesFound" -> AddressLookupNoAddresses()
                    "tooManyAddresses" -> AddressLookupTooManyAddresses()
                    else -> AddressLookupGenericError()
                }
            }

            // When the state is anything other than FAILURE, the address list from the response is
            // returned without changes.
            return@runAsync decoded.addresses
        }
    )

    override suspend fun loginApplicant(codeAndPhoneNumber: CodeAndPhoneNumber): RetrievedApplicantLogin = runAsync(
        { null },
        {
            val passcode = codeAndPhoneNumber.passcode
            val mobileNumber = codeAndPhoneNumber.mobileNumber
            // Passcode and mobile number are sent as two separate arguments, in that order.
            connectionClient.applicantLogin(passcode, mobileNumber)
        },
        { response ->
            val login = modelMapper.mapApplicantLogin(response)

            // Every value here comes from the one login response. The eligibility is derived from
            // the login before it is saved, and its applicationRef goes into the same applicant-id
            // entry that submitApplication writes.
            database.saveRetrievedLogin(login)
            val eligibility = modelMapper.toApplicationEligibility(login)
            database.saveEligibility(eligibility)
            database.setApplicantId(eligibility.getApplicationRef())
            database.saveCompletedApplicant(login.applicant)
            // Setting this flag makes isApplicationSubmitted return true after a login, even if
            // submitApplication has not run on this device.
            database.setOnboarded(true)

            // The token comes from the raw response through mapAnalyticsIdentifier, not from the
            // mapped login, and it replaces any token stored earlier by savePartialApplicant.
            database.setRefreshToken(modelMapper.mapAnalyticsIdentifier(response))

            return@runAsync login

        }
    )

    override fun cachePartialApplicant(applicant: PartialApplicant) {
        // Unlike savePartialApplicant and updatePartialApplicant, this writes the applicant
        // straight to the store with no network call and no failure check.
        database.savePartialApplicant(applicant)
    }

    override fun getCreditOffer(): CreditOffer? {
        return database.getCreditOffer()
    }

    override fun getEligibility(): ApplicationEligibility? {
        return database.getEligibility()
    }

    /**
     * Shares its flag with loginApplicant, which always sets it to true.
     */
    override fun setEligibilityChecked(checked: Boolean) {
        database.setOnboarded(checked)
    }

    override fun clearCreditOffer() {
        database.saveCreditOffer(null)
    }

    override fun hasCreditOffer(): Boolean {
        return autoCreditLimitIncrease
    }

    override fun setApplicantId(next: String) {
        database.setLocale(next)
    }

    override fun getApplicantReference(): String {
        return database.getUserId() ?: ""
    }

    override fun isApplicationSubmitted(): Boolean {
        // Reads the flag written by loginApplicant and setEligibilityChecked.
        return database.isOnboarded()
    }

    override fun clearPartialApplicant() {
        database.savePartialApplicant(null)
    }

    override fun getCompletedApplicant(): CompletedApplicant? {
        return database.getCompletedApplicant()
    }


    override suspend fun submitApplication(applicationRequest: ApplicationRequest): ApplicationOutcome = runAsync(
        { null },
        {
            connectionClient.applyForCredit(applicationRequest)
        },
        { data ->
            val outcome = modelMapper.mapApplication(data)

            // Each listed state becomes an exception to throw. For example, REFERRAL gives
            // ApplicationReferral. Any state not listed gives null, and the outcome is returned
            // normally.
            val exception: NewDayException? = when (outcome.getApplicationState()) {
                ApplicationState.REJECTED_DUPLICATE_APPLICATION -> ApplicationDeclinedDuplicate()
                ApplicationState.TECHNICAL_REFERRAL -> ApplicationTechnicalReferral()
                ApplicationState.REFERRAL -> ApplicationReferral()
                ApplicationState.REJECTED -> ApplicationDeclined()
                ApplicationState.REFERRAL_DOCS_REQUIRED -> ApplicationReferralDocsRequired()
                else -> null
            }

            // The application reference is stored before the exception check, so it is kept even
            // when the outcome is declined or referred and an exception is thrown.
            this.database.setApplicantId(outcome.getApplicationRef())

            // A null exception here means the state was not one of the five listed above.
            if (exception == null) {
                return@runAsync outcome
            }

            throw exception

        }
    )

    override fun saveEligibility(status: ApplicationEligibility) {
        database.saveEligibility(status)
    }

    /**
     * The mapped result is returned without any store writes.
     */
    override suspend fun validateContactDetails(): ContactValidationResult = runAsync(
        { null },
        { connectionClient.validateContactDetails() },
        { response -> modelMapper.mapContactValidation(response) }
    )

}
