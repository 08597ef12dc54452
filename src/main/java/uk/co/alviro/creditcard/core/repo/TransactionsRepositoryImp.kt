/*
 * Fetches card transactions, statement dates, statement summaries and statement PDFs through the
 * inherited runAsync. Each call passes runAsync a local-store read, an ApiService call and a
 * response handler. Each handler maps the APIResponse with ResponseMapper. Except for the PDF, the
 * handler writes the mapped result to ApplicantLocalStore before returning it, so the store holds
 * what the matching read looks up.
 */
package uk.co.alviro.creditcard.core.repo

import account.StatementSummary
import analytics.Analytics
import app.resources2.Dispatchers
import app.eventlog.EventLogger
import app.account.ApiErrorMapper
import app.mapper.ResponseMapper
import reporting.ErrorReporting
import uk.co.alviro.android.ApiService
import uk.co.alviro.android.dataclasses.APIResponse
import uk.co.alviro.creditcard.core.base.Repository
import uk.co.alviro.creditcard.core.model.data.StatementDateInfo
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.core.repo.data.local.ApplicantLocalStore

/**
 * Only the service, mapper and store are kept as fields; the remaining dependencies go straight to
 * the Repository base constructor.
 */
class TransactionsRepositoryImp(
    private val connectionClient: ApiService,
    private val modelMapper: ResponseMapper,
    private val database: ApplicantLocalStore,
    exceptionManager: ApiErrorMapper,
    newDayAnalytics: Analytics,
    eventLogger: EventLogger,
    errorReporting: ErrorReporting,
    dispatchers: Dispatchers
) : Repository(exceptionManager, newDayAnalytics, eventLogger, errorReporting, dispatchers),
    StatementRepository {

    override suspend fun fetchTransactions() = runAsync(
        { database.getStoredTransactions() },
        { connectionClient.getTransactions() },
        ::handleTransactionsResponse
    )

    /**
     * occurrenceId keys the store read, the network call and the save alike, so stored
     * transactions are kept apart per statement occurrence.
     */
    override suspend fun fetchStatementTransactions(occurrenceId: String) =
        runAsync(
            { database.getStatementTransactions(occurrenceId) },
            { connectionClient.getTransactionsFromStatement(occurrenceId) },
            { result -> handleStatementTransactionsResponse(occurrenceId, result) }
        )

    override suspend fun fetchStatementDates() = runAsync(
        { database.getStatementDates() },
        { connectionClient.getStatementDates() },
        ::handleStatementDatesResponse
    )

    /**
     * statementId keys the store read and the save in the same way, with the summary stored
     * through the saved-card methods.
     */
    override suspend fun fetchStatement(statementId: String): StatementSummary = runAsync(
        { database.getSavedCard(statementId) },
        { connectionClient.getStatementOverview(statementId) },
        { response -> handleStatementSummaryResponse(statementId, response) }
    )

    // The PDF has no cached source, so the default for the cache block is used
    override suspend fun downloadStatementPdf(statementId: String): ByteArray =
        runAsync(
            call = { connectionClient.getPDFStatement(statementId) },
            dataToDomainModel = { response -> handleDocumentResponse(response) }
        )


    private fun handleTransactionsResponse(data: APIResponse): List<StatementTransaction> {
        // also hands back the mapped list unchanged after saving it, so the caller receives
        // exactly the list that was stored.
        return modelMapper.mapStatementTransactions(data).also {
            database.saveTransactions(it)
        }
    }

    private fun handleStatementTransactionsResponse(
        occurrenceId: String,
        data: APIResponse
    ): List<StatementTransaction> {
        return modelMapper.mapStatementTransactions(data).also {
            database.saveStatementTransactions(occurrenceId, it)
        }
    }

    private fun handleStatementDatesResponse(data: APIResponse): List<StatementDateInfo> {
        // The method reference saves the mapped dates as a side effect while still returning the
        // same list.
        return modelMapper.mapStatementDates(data).also(database::saveStatementDates)
    }

    private fun handleStatementSummaryResponse(
        statementId: String,
        data: APIResponse
    ): StatementSummary {
        return modelMapper.mapStatementOverview(data).also {
            database.saveSavedCard(statementId, it)
        }
    }

    private fun handleDocumentResponse(response: APIResponse): ByteArray {
        // The decoded bytes are returned without being stored, which matches the PDF call having
        // no store read.
        return modelMapper.decodeAttachment(response = response,true)
    }
}
