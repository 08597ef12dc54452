package directdebit

import uk.co.alviro.android.dataclasses.DDUpdateResponseData
import uk.co.alviro.android.dataclasses.UpdateDirectDebitData
import uk.co.alviro.creditcard.core.repo.DirectDebitRepository

/** Sets up or changes the direct debit; the answer tells whether it starts in this payment cycle. */
class UpdateDirectDebitUseCase(private val repository: DirectDebitRepository) {
    suspend operator fun invoke(data: UpdateDirectDebitData): DDUpdateResponseData = repository.updateDirectDebit(data)
}
