/*
 * Downloads a statement's PDF as raw bytes. It looks the statement up by the statementId of the
 * given StatementDateInfo and does not use its occurrenceId.
 */
package uk.co.alviro.creditcard.usecase

import uk.co.alviro.creditcard.core.model.data.StatementDateInfo
import uk.co.alviro.creditcard.core.repo.StatementRepository

class StatementPdfUseCase(private val repository: StatementRepository) {

    suspend fun downloadStatementPdf(info: StatementDateInfo): ByteArray {
        return repository.downloadStatementPdf(info.statementId)
    }
}
