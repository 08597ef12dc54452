package directdebit

import uk.co.alviro.android.dataclasses.ValidateDirectDebitData
import uk.co.alviro.creditcard.core.repo.DirectDebitRepository

/** Checks the bank account number and sort code with the server before a direct debit is set up. */
class ValidateDirectDebitUseCase(private val repository: DirectDebitRepository) {
    suspend operator fun invoke(data: ValidateDirectDebitData): Boolean = repository.validateDirectDebit(data)
}
