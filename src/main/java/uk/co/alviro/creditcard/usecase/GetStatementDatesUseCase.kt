/*
 * Fetches the statement date list from StatementRepository and returns it unchanged; the statement
 * and PDF use cases take its entries as input.
 */
package uk.co.alviro.creditcard.usecase

import uk.co.alviro.creditcard.core.model.data.StatementDateInfo
import uk.co.alviro.creditcard.core.repo.StatementRepository

class GetStatementDatesUseCase(private val repository: StatementRepository){

    suspend fun getStatementDates(input: Unit): List<StatementDateInfo> {
        return repository.fetchStatementDates()
    }
}
