/*
 * Downloads a legal document as raw bytes and clears the acquisition session. The download goes
 * through the base Repository's runAsync, which is built with the injected error mapper,
 * analytics, event logger, error reporting and dispatchers.
 */
package uk.co.alviro.creditcard.feature_acquisition.repo

import account.DocumentType
import analytics.Analytics
import app.account.ApiErrorMapper
import app.eventlog.EventLogger
import reporting.ErrorReporting
import app.resources2.Dispatchers
import uk.co.alviro.android.ApiService
import uk.co.alviro.creditcard.core.base.Repository

class LegalDocumentsRepositoryImpl(
    connectionClient: ApiService,
    exceptionManager: ApiErrorMapper,
    newDayAnalytics: Analytics,
    eventLogger: EventLogger,
    errorReporting: ErrorReporting,
    dispatchers: Dispatchers
) :
    Repository(exceptionManager, newDayAnalytics, eventLogger, errorReporting, dispatchers),
    DocumentRepository {
    private val apiService = connectionClient

    override suspend fun downloadDocument(request: DocumentType): ByteArray {

        // The document is requested by the DocumentType's name and format, and the response's data
        // field is cast to ByteArray as the result.
        return runAsync(
            { null },
            { apiService.getDocument(request.name, request.format) },
            { it.data as ByteArray })
    }

    override suspend fun clearAll() {
        apiService.clearAcquisitionSession()
    }

}
