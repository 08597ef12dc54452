package directdebit

import uk.co.alviro.android.dataclasses.DirectDebitData
import uk.co.alviro.creditcard.core.repo.DirectDebitRepository

/** The account's direct debit as the server holds it. */
class GetDirectDebitDetailsUseCase(private val repository: DirectDebitRepository) {
    suspend operator fun invoke(param: Unit): DirectDebitData = repository.getDirectDebit()
}
