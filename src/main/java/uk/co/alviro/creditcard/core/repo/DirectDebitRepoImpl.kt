/*
 * Implements DirectDebitRepository by sending validate, fetch, cancel and update direct debit
 * requests through ApiService. Each method passes the inherited safeApiCall one lambda that makes
 * the request and another that casts the response's data to the method's return type.
 */
package uk.co.alviro.creditcard.core.repo

import app.account.ApiErrorMapper
import analytics.Analytics
import reporting.ErrorReporting
import app.eventlog.EventLogger
import app.mapper.ResponseMapper
import app.resources2.Dispatchers
import uk.co.alviro.android.ApiService
import uk.co.alviro.android.dataclasses.DDUpdateResponseData
import uk.co.alviro.android.dataclasses.DirectDebitData
import uk.co.alviro.android.dataclasses.UpdateDirectDebitData
import uk.co.alviro.android.dataclasses.ValidateDirectDebitData
import uk.co.alviro.creditcard.core.base.Repository
import uk.co.alviro.creditcard.core.repo.data.local.ApplicantLocalStore

/**
 * Error mapper, analytics, event logger, error reporting and dispatchers go to Repository;
 * connectionClient stays here for the request lambdas.
 */
class DirectDebitRepoImpl(
    private val connectionClient: ApiService,
    modelMapper: ResponseMapper,
    private val database: ApplicantLocalStore,
    exceptionManager: ApiErrorMapper,
    analytics: Analytics,
    eventLogger: EventLogger,
    errorReporting: ErrorReporting,
    dispatchers: Dispatchers
) : Repository(exceptionManager, analytics, eventLogger, errorReporting, dispatchers),
    DirectDebitRepository {

    /**
     * The as cast throws when data is null or not a Boolean, rather than yielding false.
     */
    override suspend fun validateDirectDebit(data: ValidateDirectDebitData): Boolean =
        safeApiCall(call = { connectionClient.validateDirectDebit(data) }) { response ->
            response.data as Boolean
        }

    override suspend fun getDirectDebit(): DirectDebitData =
        safeApiCall(call = { connectionClient.getDirectDebit() }) { response ->
            response.data as DirectDebitData
        }

    /**
     * Cancelling sends deleteDirectDebit and returns the Boolean carried in the response data.
     */
    override suspend fun cancelDirectDebit(): Boolean =
        safeApiCall(call = { connectionClient.deleteDirectDebit() }) { response ->
            response.data as Boolean
        }

    override suspend fun updateDirectDebit(data: UpdateDirectDebitData): DDUpdateResponseData =
        safeApiCall(call = { connectionClient.updateDirectDebit(data) }) { response ->
            response.data as DDUpdateResponseData
        }
}
