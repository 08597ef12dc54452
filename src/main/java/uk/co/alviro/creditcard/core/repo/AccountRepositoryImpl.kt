/*
 * Implements the account repository by passing each operation to the base Repository's runAsync as
 * three lambdas: a cache lookup, a remote call and a mapper that turns the response into a domain
 * model. The full-details, opaque-card, summary and account-details reads return a stored value
 * from ApplicantLocalStore unless forceUpdate is true. When they fetch fresh data, they write the
 * mapped result back before returning it. getAccountDetails alone writes the auth config and sets
 * user entitlements, so the flag getters and fetchAccountDetails only reflect data once it has
 * run. The remaining operations pass a cache lambda that yields null, so runAsync is never handed
 * a stored value for them.
 */
package uk.co.alviro.creditcard.core.repo

import account.AccountFullDetailsSummary
import account.AccountSummary
import account.AccountSummary2
import account.CacheAccountDetails
import account.CvvDetails
import account.NotificationPreferences
import account.PaymentCardHolder
import account.PendingAuthorisationTransaction
import account.SpendCap
import analytics.Analytics
import app.entitlements.UserEntitlements
import app.eventlog.EventLogger
import app.account.ApiErrorMapper
import app.mapper.ResponseMapper
import reporting.ErrorReporting
import app.resources2.Dispatchers
import uk.co.alviro.android.ApiService
import uk.co.alviro.android.dataclasses.ApprovalStatus
import uk.co.alviro.android.dataclasses.MarketingPreferencesRequest
import uk.co.alviro.android.dataclasses.SetSpendCapRequest
import uk.co.alviro.android.dataclasses.SpendingCapResponse
import uk.co.alviro.android.dataclasses.VerifyPendingAuthorisationTransactionRequest
import uk.co.alviro.creditcard.core.base.Repository
import uk.co.alviro.creditcard.core.repo.data.local.ApplicantLocalStore

/**
 * Only the first four dependencies are used directly here; the mapper, analytics, logger, error
 * reporting and dispatchers are passed straight to Repository, whose runAsync drives every remote
 * call below.
 */
class AccountRepositoryImpl(
    private val connectionClient: ApiService,
    private val modelMapper: ResponseMapper,
    private val database: ApplicantLocalStore,
    private val userEntitlements: UserEntitlements,
    exceptionManager: ApiErrorMapper,
    newDayAnalytics: Analytics,
    eventLogger: EventLogger,
    errorReporting: ErrorReporting,
    dispatchers: Dispatchers
) :
    Repository(
        exceptionManager,
        newDayAnalytics,
        eventLogger,
        errorReporting,
        dispatchers
    ), AccountRepository {
    /**
     * Reads only the stored auth config, so it stays false until getAccountDetails has stored one.
     */
    override fun isPaymentMatchActive(): Boolean {
        return database.getAuthConfig()?.isPaymentMatchActive ?: false
    }

    /**
     * Nothing is read from or written to the store, and the return type allows runAsync to produce
     * null here.
     */
    override suspend fun getPendingAuthorisationTransactions(): PendingAuthorisationTransaction? {
        return runAsync(
            cache = { null },
            call = { connectionClient.getPendingAuthorisationTransactions() },
            dataToDomainModel = { modelMapper.mapAuthorisationPendingTransaction(it) }
        )
    }

    /**
     * CVV details are mapped and returned but never written to the store, so each call needs a
     * fresh response.
     */
    override suspend fun getCvv(): CvvDetails {
        return runAsync(
            cache = { null },
            call = { connectionClient.getCVV() },
            dataToDomainModel = { modelMapper.mapCvv(it) }
        )
    }

    /**
     * Bypasses runAsync and the network entirely, returning whatever getAccountFullDetails last
     * stored as applicant state.
     */
    override suspend fun getCachedAccountFullDetails(): AccountFullDetailsSummary {
        return database.getApplicantState()
    }

    /**
     * With forceUpdate false, the stored applicant state is offered as the cache. With true, the
     * cache lambda yields null. A fresh result is stored before it is returned, so
     * getCachedAccountFullDetails sees it afterwards.
     */
    override suspend fun getAccountFullDetails(forceUpdate: Boolean): AccountFullDetailsSummary {
        return runAsync(
            cache = {
                if (forceUpdate) null else database.getApplicantState()
            },
            call = { connectionClient.getAccountFullDetails() },
            dataToDomainModel = {
                val result = modelMapper.mapAccountFullDetails(it)
                database.setApplicantState(result)
                result
            }
        )
    }

    /**
     * The mapper ignores the response body and yields true, so the result only signals that
     * runAsync reached the mapping step.
     */
    override suspend fun updateApprovalStatus(transactionId: String, approvalStatus: ApprovalStatus): Boolean {
        return runAsync(
            cache = { null },
            call = { connectionClient.verifyPendingAuthorisationTransactions(
                VerifyPendingAuthorisationTransactionRequest(
                    transactionId,
                    approvalStatus
                )
            ) },
            dataToDomainModel = { true }
        )
    }

    /**
     * Same cache rule as getAccountFullDetails, using the stored card settings.
     */
    override suspend fun getOpaquePaymentCard(forceUpdate: Boolean): PaymentCardHolder {
        return runAsync(
            cache = {
                if (forceUpdate) null else database.getCardSettings()
            },
            call = { connectionClient.getOPC() },
            dataToDomainModel = {
                val result = modelMapper.mapOpaquePaymentCard(it)
                database.setCardSettings(result)
                result
            }
        )
    }

    /**
     * The customer number is sent inside a request object, and the mapped preferences are not
     * stored.
     */
    override suspend fun getMarketingPreferences(customerNumber: String): NotificationPreferences {
        return runAsync(
            cache = { null },
            call = {
                connectionClient.getMarketingPreferences(
                    MarketingPreferencesRequest(
                        customerNumber,
                    )
                )
            },
            dataToDomainModel = { modelMapper.mapMarketingPreferences(it) }
        )
    }

    /**
     * toInt drops any fractional part of the cap amount, and period is sent as the alert type.
     * clearProfile runs only after mapSpendingCap returns, so an exception in mapping leaves the
     * stored profile as it was.
     */
    override suspend fun setSpendingCap(details: SpendCap): SpendingCapResponse {
        return runAsync(
            cache = { null },
            call = {
                connectionClient.setSpendingCap(
                    SetSpendCapRequest(
                        capAmount = details.getAmount().toInt(),
                        typeOfCap = details.getCapType(),
                        typeofAlert = details.period
                    )
                )
            },
            dataToDomainModel = {
                val result = modelMapper.mapSpendingCap(it)
                database.clearProfile()
                result
            }
        )
    }

    /**
     * Like the other flag getters, this defaults to false when no auth config has been stored yet.
     */
    override fun isInPD36(): Boolean {
        return database.getAuthConfig()?.isInPD36 ?: false
    }

    override fun isPaymentFreezeActive(): Boolean {
        return database.getAuthConfig()?.isPaymentFreezeActive ?: false
    }

    /**
     * The summary is kept in the session-info slot of the store, and forceUpdate chooses between
     * that slot and a fresh fetch.
     */
    override suspend fun getAccountSummary(forceUpdate: Boolean): AccountSummary2 {
        return runAsync(
            cache = {
                if (forceUpdate) null else database.getSessionInfo()
            },
            call = { connectionClient.getAccountSummary() },
            dataToDomainModel = {
                val result = modelMapper.mapAccountSummary(it)
                database.setSessionInfo(result)
                result
            }
        )
    }

    override fun isInCollections(): Boolean {
        return database.getAuthConfig()?.isInCollections ?: false
    }

    /**
     * The mapper returns Unit, so success is signalled only by returning without an exception from
     * runAsync.
     */
    override suspend fun updateMarketingPreferences(customerNumber: String, marketingPreference: NotificationPreferences) {
        runAsync(
            cache = { null },
            call = {
                connectionClient.updateMarketingPreferences(
                    modelMapper.buildNotificationPreferencesUpdateRequest(customerNumber, marketingPreference)
                )
            },
            dataToDomainModel = {}
        )
    }

    /**
     * A fresh result goes into the auth-token slot and is also condensed into the auth config. In
     * that config, null account number, account name, org and logo become empty strings; for
     * example, a response with org null is stored with org "". customerNumber is copied as given.
     * Entitlements are set only on this fresh path, not when the cached value is returned.
     */
    override suspend fun getAccountDetails(forceUpdate: Boolean): AccountSummary {
        return runAsync(
            cache = {
                if (forceUpdate) null else database.getAuthToken()
            },
            call = { connectionClient.getAccountDetails() },
            dataToDomainModel = {
                val result = modelMapper.mapAccountDetails(it)
                database.setAuthToken(result)
                database.setAuthConfig(
                    CacheAccountDetails(
                        accountNumber = result.getDetails().accountNumber ?: "",
                        accountName = result.getDetails().customer.fullName ?: "",
                        customerNumber = result.getDetails().customer.customerNumber,
                        org = result.getDetails().org ?: "",
                        logo = result.getDetails().logo ?: "",
                        isInPD36 = result.isInPD36(),
                        isInCollections = result.isInCollections(),
                        isPaymentFreezeActive = result.isPaymentFreezeActive(),
                        isPaymentMatchActive = result.isPaymentMatchActive(),
                        previousBrand = result.getPreviousBrand()
                    )
                )
                userEntitlements.setEntitlements(result.getEntitlements())

                result
            }
        )
    }

    /**
     * Returns null until getAccountDetails has stored an auth config.
     */
    override suspend fun fetchAccountDetails(): CacheAccountDetails? {
        return database.getAuthConfig()
    }
}
