package directdebit

import uk.co.alviro.creditcard.core.repo.DirectDebitRepository

/** Cancels the account's direct debit; true when the server has cancelled it. */
class CancelDirectDebitUseCase(private val repository: DirectDebitRepository) {
    suspend operator fun invoke(param: Unit): Boolean = repository.cancelDirectDebit()
}
