package uk.co.alviro.creditcard.core.repo

import uk.co.alviro.android.dataclasses.DDUpdateResponseData
import uk.co.alviro.android.dataclasses.DirectDebitData
import uk.co.alviro.android.dataclasses.UpdateDirectDebitData
import uk.co.alviro.android.dataclasses.ValidateDirectDebitData

/** The customer's direct debit: read, validate, set up or change, and cancel. */
interface DirectDebitRepository {
    suspend fun getDirectDebit(): DirectDebitData

    suspend fun cancelDirectDebit(): Boolean

    suspend fun updateDirectDebit(data: UpdateDirectDebitData): DDUpdateResponseData

    suspend fun validateDirectDebit(data: ValidateDirectDebitData): Boolean
}
