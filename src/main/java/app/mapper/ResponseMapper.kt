/*
 * Turns API responses into the app's account, auth, banner and payment models, plus one outgoing
 * preferences request. Nearly every method takes an APIResponse, casts its data to the single
 * payload type that endpoint returns, and then wraps it, copies its fields or reshapes them. The
 * class keeps no state, so calls can run in any order and on a shared instance. A payload of the
 * wrong type throws from the cast, except where a method uses a safe cast or catches the exception
 * and returns an empty default instead. mapMarketingPreferences and
 * buildNotificationPreferencesUpdateRequest are inverse mappings between wire event types and the
 * app's Type keys.
 */
package app.mapper

import android.util.Base64

import app.auth.model.PasscodeChallenge
import app.auth.model.PasscodeMaskChallenge
import app.auth.model.PasscodeMetaInfo

import account.AccountSummary2
import account.AccountFullDetailsSummary
import account.AccountSummary
import account.ApplicationOutcome
import account.BoardingState
import account.ContactValidationResult
import account.AlveRioSummary
import account.AlveRioUserConsent
import account.CvvDetails
import account.MarketingPreference
import account.NotificationPreferences
import account.PayOnlineAmountOption
import account.PayOnlineSummary
import account.PaymentCardHolder
import account.PaymentStatus
import account.PaymentsAmount
import account.PaymentsDataModel
import account.PendingAuthorisationTransaction
import account.StatementSummary
import account.WelcomeProgress

import domain.banner.ActionNotification
import domain.banner.BannerNotification
import domain.banner.InterstitialNotification

import app.util.ordering.Ordering

import uk.co.alviro.android.dataclasses.APIResponse
import uk.co.alviro.android.dataclasses.AccountDetailsData
import uk.co.alviro.android.dataclasses.AccountFullDetailsData
import uk.co.alviro.android.dataclasses.AccountSummaryResponse
import uk.co.alviro.android.dataclasses.ActiveCardListData
import uk.co.alviro.android.dataclasses.ActiveCardListResponse
import uk.co.alviro.android.dataclasses.ApplicantLoginResponse
import uk.co.alviro.android.dataclasses.ApplicationResponseData
import uk.co.alviro.android.dataclasses.BiometricFailureResponse
import uk.co.alviro.android.dataclasses.BoardingResponseData
import uk.co.alviro.android.dataclasses.CVVData
import uk.co.alviro.android.dataclasses.CardNumberListResponse
import uk.co.alviro.android.dataclasses.CardNumbersDataList
import uk.co.alviro.android.dataclasses.ContactValidationResponse
import uk.co.alviro.android.dataclasses.CreatePaymentData
import uk.co.alviro.android.dataclasses.EStatementsDeliveryPreference
import uk.co.alviro.android.dataclasses.EligibilityEnquiryResponse
import uk.co.alviro.android.dataclasses.GetAddressResponse
import uk.co.alviro.android.dataclasses.GetInboxAttachmentFileResponse
import uk.co.alviro.android.dataclasses.GetPayOnlineAmountData
import uk.co.alviro.android.dataclasses.GetPaymentStatusData
import uk.co.alviro.android.dataclasses.InboxMessages
import uk.co.alviro.android.dataclasses.MarketingPreferenceEvent
import uk.co.alviro.android.dataclasses.MarketingPreferenceEventType
import uk.co.alviro.android.dataclasses.MarketingPreferenceRequestEvent
import uk.co.alviro.android.dataclasses.MarketingPreferenceRequestEventType
import uk.co.alviro.android.dataclasses.MarketingPreferencesResponse
import uk.co.alviro.android.dataclasses.NotificationPreferencesUpdateRequest
import uk.co.alviro.android.dataclasses.OpaquePaymentCard
import uk.co.alviro.android.dataclasses.PasscodeDigitsData
import uk.co.alviro.android.dataclasses.PendingAuthorisationTransactionsResponse
import uk.co.alviro.android.dataclasses.SpendingCapResponse
import uk.co.alviro.android.dataclasses.StatementDate
import uk.co.alviro.android.dataclasses.StatementOverview
import uk.co.alviro.android.dataclasses.DalsaLioResponse
import uk.co.alviro.android.dataclasses.Transaction
import uk.co.alviro.android.dataclasses.VerifyUsernameResponseData
import uk.co.alviro.android.dataclasses.WelcomeProgressData
import uk.co.alviro.android.dataclasses.alverio.AlveRioCreditSummaryWrapper
import uk.co.alviro.android.dataclasses.alverio.AlveRioUserConsentResponse
import uk.co.alviro.android.dataclasses.notifications.BannerData
import uk.co.alviro.android.dataclasses.notifications.BannerResponseData
import uk.co.alviro.android.dataclasses.notifications.BannersInterstitialResponseData
import uk.co.alviro.android.dataclasses.notifications.InterstitialData
import uk.co.alviro.android.dataclasses.notifications.InterstitialResponseData
import uk.co.alviro.creditcard.core.model.data.ApplicantAddress
import uk.co.alviro.creditcard.core.model.data.ApplicationEligibility
import uk.co.alviro.creditcard.core.model.data.CompletedApplicant
import uk.co.alviro.creditcard.core.model.data.PartialApplicant
import uk.co.alviro.creditcard.core.model.data.PayOnlineType
import uk.co.alviro.creditcard.core.model.data.PaymentStatusEnum
import uk.co.alviro.creditcard.core.model.data.PaymentsType
import uk.co.alviro.creditcard.core.model.data.RetrievedApplicantLogin
import uk.co.alviro.creditcard.core.model.data.StatementDateInfo
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.core.model.data.Type

/**
 * Holds no fields, so one instance can serve every caller; each method depends only on its
 * arguments.
 */
class ResponseMapper {

    /**
     * Keeps the input order and produces one notification per banner; a banner with a null
     * actionLink gets a null action rather than being dropped.
     */
    private fun mapBanners(response: List<BannerData>): List<BannerNotification> =
        response.map { banner ->
            BannerNotification(
                bannerId = banner.id,
                title = banner.title,
                content = banner.content,
                isDismissible = banner.isDismissible,
                priority = banner.priority,
                actionLink = banner.actionLink?.let {
                    // A banner carries at most one action, while an interstitial carries a list of
                    // them.
                    ActionNotification(
                        order = it.order,
                        name = it.name,
                        deepLink = it.deepLink
                    )
                }
            )
        }

    /**
     * Maps every action link in order, so an interstitial with no links yields an empty list.
     */
    private fun mapInterstitial(data: InterstitialData) =
        InterstitialNotification(
            interstitialId = data.interstitialId,
            heading = data.heading,
            subHeading = data.subHeading,
            content = data.content,
            actionLinks = data.actionLinks.map { ActionNotification(it.order, it.name, it.deepLink) },
            isDismissible = data.isDismissible
        )

    /**
     * The server's indexes are treated as one-based and the mask as zero-based, so required
     * indexes [1, 3, 5] become [0, 2, 4]; the length and indexes key are passed through unchanged.
     */
    fun mapPasscodeChallenge(apiResponse: APIResponse): PasscodeChallenge =
        with(apiResponse.data as PasscodeDigitsData) {
            PasscodeChallenge(
                passcodeMask = PasscodeMaskChallenge(
                    // shift each index down by one
                    requiredIndexes = requiredPasscodeIndexes.map { it - 1 }.toIntArray()
                ),
                metaInfo = PasscodeMetaInfo(
                    length = passcodeLength,
                    passcodeIndexesKey = passcodeIndexesKey
                )
            )
        }

    /**
     * The raw status is resolved through PaymentStatusEnum.fromAnnotation; the other four fields
     * are copied as they are.
     */
    fun mapPaymentStatus(response: APIResponse): PaymentStatus =
        with(response.data as GetPaymentStatusData) {
            PaymentStatus(
                paymentId = paymentId,
                status = PaymentStatusEnum.fromAnnotation(status),
                paymentReference = paymentReference,
                paymentDate = paymentDate,
                amount = amount
            )
        }

    /**
     * valueOf needs an exact, case-sensitive constant name, so any other text, or any exception on
     * the way, yields unknown instead of failing the caller.
     */
    fun mapStatementsDeliveryPreference(response: APIResponse): EStatementsDeliveryPreference =
        try {
            EStatementsDeliveryPreference.valueOf(response.data.toString())
        } catch (e: Exception) {
            EStatementsDeliveryPreference.unknown
        }

    /**
     * Every element must be a StatementDate or the cast throws; the dates are sorted before
     * wrapping, so the list comes out newest occurrence first.
     */
    fun mapStatementDates(apiResponse: APIResponse): List<StatementDateInfo> =
        (apiResponse.data as List<*>)
            .map { it as StatementDate }
            .sortedWith(StatementDateComparator())
            .map { StatementDateInfo(it) }

    // orders statement dates by descending occurrence id
    class StatementDateComparator : Comparator<StatementDate> {

        /**
         * Passing second before first inverts the order Ordering.compare gives, so occurrence ids
         * 3, 7, 5 sort as 7, 5, 3.
         */
        override fun compare(first: StatementDate, second: StatementDate): Int =
            Ordering.compare(second.occurenceId, first.occurenceId)
    }

    /**
     * Keeps the server's order; a single element that is not a Transaction makes the whole call
     * throw.
     */
    fun mapStatementTransactions(apiResponse: APIResponse): List<StatementTransaction> =
        (apiResponse.data as List<*>).map { StatementTransaction(it as Transaction) }

    /**
     * Returns the payload object itself, with no copy or conversion.
     */
    fun mapDalsaLio(apiResponse: APIResponse): DalsaLioResponse =
        apiResponse.data as DalsaLioResponse

    /**
     * Builds a new instance instead of returning the payload, so that only the challenge indexes
     * change; a challenge of [2, 4] becomes [1, 3].
     */
    fun mapVerifyUsername(apiResponse: APIResponse): VerifyUsernameResponseData =
        with(apiResponse.data as VerifyUsernameResponseData) {
            VerifyUsernameResponseData(
                accessToken = accessToken,
                expiresIn = expiresIn,
                tokenType = tokenType,
                refreshToken = refreshToken,
                strongCustomerAuthentication = strongCustomerAuthentication,
                mobile = mobile,
                landline = landline,
                // shift each index down by one
                passcodeChallenge = passcodeChallenge.map { it - 1 }.toIntArray(),
                passcodeIndexesKey = passcodeIndexesKey,
                passcodeLength = passcodeLength
            )
        }

    /**
     * Wraps the payload without checking any of its fields.
     */
    fun mapWelcomeProgress(response: APIResponse): WelcomeProgress =
        WelcomeProgress(response.data as WelcomeProgressData)

    /**
     * associate keeps the last pair for each key, so if two events map to the same Type, the later
     * event's channels win.
     */
    fun mapMarketingPreferences(response: APIResponse): NotificationPreferences =
        (response.data as MarketingPreferencesResponse).events.associate { it.toPair() }.run(::NotificationPreferences)

    /**
     * The when has no else branch, so adding a Type constant breaks the build until a branch is
     * added here; PURCHASE_ALERTS to SPEND_TRANSACTION_ALERTS is the only pair whose names differ.
     */
    private fun toMarketingRequestType(type: Type): MarketingPreferenceRequestEventType =
        when (type) {
            Type.PURCHASE_ALERTS -> MarketingPreferenceRequestEventType.SPEND_TRANSACTION_ALERTS
            Type.SPEND_CAP_ALERTS -> MarketingPreferenceRequestEventType.SPEND_CAP_ALERTS
            Type.STATEMENT_ALERTS -> MarketingPreferenceRequestEventType.STATEMENT_ALERTS
            Type.PAYMENT_DUE_ALERTS -> MarketingPreferenceRequestEventType.PAYMENT_DUE_ALERTS
            Type.MISSED_PAYMENTS_ALERTS -> MarketingPreferenceRequestEventType.MISSED_PAYMENTS_ALERTS
            Type.OVERLIMIT_ALERT -> MarketingPreferenceRequestEventType.OVERLIMIT_ALERT
        }

    /**
     * Inverse of toMarketingRequestType, so the two tables must change together for a fetched
     * preference to be sent back under the same event type.
     */
    private fun MarketingPreferenceEvent.toPair(): Pair<Type, MarketingPreference> {
        val type = when (type) {
            MarketingPreferenceEventType.SPEND_TRANSACTION_ALERTS -> Type.PURCHASE_ALERTS
            MarketingPreferenceEventType.PAYMENT_DUE_ALERTS -> Type.PAYMENT_DUE_ALERTS
            MarketingPreferenceEventType.OVERLIMIT_ALERT -> Type.OVERLIMIT_ALERT
            MarketingPreferenceEventType.MISSED_PAYMENTS_ALERTS -> Type.MISSED_PAYMENTS_ALERTS
            MarketingPreferenceEventType.SPEND_CAP_ALERTS -> Type.SPEND_CAP_ALERTS
            MarketingPreferenceEventType.STATEMENT_ALERTS -> Type.STATEMENT_ALERTS
        }
        // The channel flags are passed by position in push, email, sms, inbox order, and the
        // request builder reads them back as isPush, isEmail, isSms and isInbox.
        val preference = MarketingPreference(this.push, this.email, this.sms, this.inbox)
        return type to preference
    }

    /**
     * Emits one event per map entry, in the map's iteration order, so an empty preferences map
     * produces a request with no events.
     */
    fun buildNotificationPreferencesUpdateRequest(
        customerNumber: String,
        notificationPreferences: NotificationPreferences
    ): NotificationPreferencesUpdateRequest =
        NotificationPreferencesUpdateRequest(
            customerNumber = customerNumber,
            events = notificationPreferences.preferences.map { (type, preference) ->
                MarketingPreferenceRequestEvent(
                    type = toMarketingRequestType(type),
                    push = preference.isPush,
                    email = preference.isEmail,
                    sms = preference.isSms,
                    inbox = preference.isInbox
                )
            }
        )

    /**
     * Wraps the payload without reading any of its fields.
     */
    fun mapOpaquePaymentCard(response: APIResponse): PaymentCardHolder =
        PaymentCardHolder(response.data as OpaquePaymentCard)

    /**
     * Returns null when the response has no pending transaction; otherwise it renames the wire
     * fields, for example pan becomes cardLastDigits.
     */
    fun mapAuthorisationPendingTransaction(response: APIResponse): PendingAuthorisationTransaction? =
        (response.data as PendingAuthorisationTransactionsResponse).authorisationPendingTransaction?.let {
            PendingAuthorisationTransaction(
                transactionId = it.id,
                cardLastDigits = it.pan,
                merchantName = it.merchantName,
                transactionValue = it.amount,
                transactionValueAsInteger = it.amountAsInteger,
                transactionCurrency = it.merchantCurrencyCode,
                transactionDate = it.transactionDateTime
            )
        }

    /**
     * The safe cast means a payload of another type gives null instead of throwing, and so does a
     * missing identifier.
     */
    fun mapAnalyticsIdentifier(response: APIResponse) =
        (response.data as? ApplicantLoginResponse)?.analyticsIdentifier

    /**
     * A missing analytics identifier becomes an empty applicant token rather than null.
     */
    fun mapApplicantLogin(response: APIResponse): RetrievedApplicantLogin =
        with(response.data as ApplicantLoginResponse) {
            RetrievedApplicantLogin(
                state = state,
                subState = subState,
                applicant = CompletedApplicant(
                    applicantToken = analyticsIdentifier.orEmpty(),
                    applicant = applicant
                ),
                eligibility = eligibility
            )
        }

    /**
     * Rebuilds an eligibility response from login data alone, with no network call; a null
     * application reference becomes an empty string.
     */
    fun toApplicationEligibility(applicantLogin: RetrievedApplicantLogin): ApplicationEligibility =
        ApplicationEligibility(
            EligibilityEnquiryResponse(
                applicantLogin.state,
                applicantLogin.subState,
                applicantLogin.eligibility.applicationRef.orEmpty(),
                applicantLogin.eligibility.isApplicantOver75,
            )
        )

    /**
     * Copies the four boarding fields positionally, so their order must match the BoardingState
     * constructor.
     */
    fun mapBoarding(response: APIResponse): BoardingState =
        with(response.data as BoardingResponseData) {
            BoardingState(state, subState, aer, didHaveLoginTokens)
        }

    /**
     * Returns the payload object itself.
     */
    fun mapSpendingCap(response: APIResponse): SpendingCapResponse =
        response.data as SpendingCapResponse

    /**
     * Changes the applicant passed in and returns nothing, so every holder of that object sees the
     * new token.
     */
    fun applyAnalyticsIdentifier(partialApplicant: PartialApplicant, analyticsIdentifier: String) {
        partialApplicant.applicantToken = analyticsIdentifier
    }

    fun mapAccountDetails(response: APIResponse): AccountSummary =
        AccountSummary(response.data as AccountDetailsData)

    fun mapAccountFullDetails(response: APIResponse): AccountFullDetailsSummary =
        AccountFullDetailsSummary(response.data as AccountFullDetailsData)

    fun mapAccountSummary(response: APIResponse): AccountSummary2 =
        AccountSummary2(response.data as AccountSummaryResponse)

    fun mapEligibilityEnquiry(response: APIResponse): ApplicationEligibility =
        ApplicationEligibility(response.data as EligibilityEnquiryResponse)

    fun mapApplication(response: APIResponse): ApplicationOutcome =
        ApplicationOutcome(response.data as ApplicationResponseData)

    fun mapContactValidation(response: APIResponse): ContactValidationResult =
        ContactValidationResult(response.data as ContactValidationResponse)

    /**
     * The summary sits one level down, under the wrapper's data field.
     */
    fun mapAlveRioSummary(response: APIResponse): AlveRioSummary =
        AlveRioSummary((response.data as AlveRioCreditSummaryWrapper).data)

    fun mapAlveRioConsent(response: APIResponse): AlveRioUserConsent =
        AlveRioUserConsent(response.data as AlveRioUserConsentResponse)

    fun mapCvv(response: APIResponse): CvvDetails =
        CvvDetails(response.data as CVVData)

    /**
     * Any exception, including a payload of the wrong type, gives an empty card list instead of
     * reaching the caller.
     */
    fun mapActiveCardList(response: APIResponse) = try {
        (response.data as ActiveCardListResponse).data
    } catch (e: Exception) {
        ActiveCardListData(listOf())
    }

    /**
     * Takes an address lookup result rather than an APIResponse, and always sets the country to
     * "GBR" whatever the input contains.
     */
    fun mapAddress(postResponse: GetAddressResponse): ApplicantAddress =
        ApplicantAddress(
            county = postResponse.county,
            district = postResponse.district,
            flatNumber = postResponse.flatNumber,
            houseName = postResponse.houseName,
            houseNumber = postResponse.houseNumber,
            postcode = postResponse.postcode,
            street = postResponse.street,
            town = postResponse.town,
            country = "GBR"
        )

    /**
     * Unlike mapBannersInterstitial, this reads banners without a null check.
     */
    fun mapBannerResponse(response: APIResponse): List<BannerNotification> =
        mapBanners((response.data as BannerResponseData).banners)

    /**
     * A missing banner list becomes an empty list, while a missing interstitial stays null, so
     * callers test only the second value.
     */
    fun mapBannersInterstitial(response: APIResponse): Pair<List<BannerNotification>, InterstitialNotification?> {
        val data = response.data as BannersInterstitialResponseData
        return Pair(
            data.banners?.let { mapBanners(it) }.orEmpty(),
            data.interstitial?.let { mapInterstitial(it) }
        )
    }

    /**
     * The flag decides where the Base64 text comes from: the data itself or the attachment's
     * byteContent. Both are decoded with DEFAULT flags, and malformed input makes Base64.decode
     * throw IllegalArgumentException.
     */
    fun decodeAttachment(response: APIResponse, isStringContent: Boolean): ByteArray = Base64.decode(
        if (isStringContent) {
            response.data as String
        } else {
            (response.data as GetInboxAttachmentFileResponse.GetInboxAttachmentFileData).byteContent
        }, Base64.DEFAULT
    )

    /**
     * Returns the inner data of the failure payload.
     */
    fun mapBiometricFailure(apiResponse: APIResponse) =
        (apiResponse.data as BiometricFailureResponse).data

    /**
     * Same fallback as mapActiveCardList: any exception gives an empty list of card numbers.
     */
    fun mapCardNumbers(response: APIResponse) = try {
        (response.data as CardNumberListResponse).data
    } catch (e: Exception) {
        CardNumbersDataList(listOf())
    }

    /**
     * Returns a Pair with responseUrl first and paymentId second, so callers that destructure it
     * depend on that order.
     */
    fun mapCreatePayment(response: APIResponse) = (response.data as CreatePaymentData).run {
        this.responseUrl to this.paymentId
    }

    /**
     * The due date is passed through unchanged, even when null, and each amount type is resolved
     * through PayOnlineType.fromAnnotation.
     */
    fun mapPayOnlineAmounts(response: APIResponse) = (response.data as GetPayOnlineAmountData).run {
        PayOnlineSummary(
            nextPaymentDueDate = nextPaymentDueDate,
            payOnlineAmounts = amounts.map {
                PayOnlineAmountOption(
                    amount = it.amount,
                    type = PayOnlineType.fromAnnotation(it.amountType)
                )
            }
        )
    }

    /**
     * Returns null when the response has no interstitial.
     */
    fun mapInterstitialResponse(response: APIResponse): InterstitialNotification? =
        (response.data as InterstitialResponseData).interstitial?.let { mapInterstitial(it) }

    /**
     * filterIsInstance silently drops elements of any other type, so a list holding two messages
     * and one other object yields two messages, while mapStatementTransactions would throw.
     */
    fun mapInboxMessages(response: APIResponse): List<InboxMessages> =
        (response.data as List<*>).filterIsInstance<InboxMessages>()

    /**
     * Wraps the payload without checking any of its fields.
     */
    fun mapStatementOverview(apiResponse: APIResponse): StatementSummary =
        StatementSummary(apiResponse.data as StatementOverview)

    /**
     * Reads the same payload as mapPayOnlineAmounts but builds a different model; a null due date
     * becomes an empty string and amount types are resolved through PaymentsType.
     */
    fun mapPaymentsAmounts(response: APIResponse): PaymentsDataModel =
        (response.data as GetPayOnlineAmountData).run {
            PaymentsDataModel(
                dueDate = this.nextPaymentDueDate ?: "",
                amounts = this.amounts.map {
                    PaymentsAmount(
                        amount = it.amount,
                        type = PaymentsType.fromAnnotation(it.amountType)
                    )
                }
            )
        }
}
