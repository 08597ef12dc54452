/*
 * Wraps a Transaction as a Serializable statement row, passing most fields straight through and
 * mapping its category to an integer type code. Getters read the wrapped transaction on every
 * access, except category, which is copied once when the object is built.
 */
package uk.co.alviro.creditcard.core.model.data

import java.io.Serializable
import uk.co.alviro.android.dataclasses.Transaction
import uk.co.alviro.android.dataclasses.TransactionCategory
import uk.co.alviro.creditcard.core.utils.formatIsoDateTimeWithOffset

class StatementTransaction(
    private val transaction: Transaction
) : Serializable {

    /**
     * Integer codes returned by type, one for each TransactionCategory case the when maps.
     */
    companion object {
        const val TYPE_FEE = 0
        const val TYPE_CREDIT = 1
        const val TYPE_TRANSACTION = 2
        const val TYPE_PENDING = 3
        const val TYPE_MEMO = 4
    }

    val category: TransactionCategory = transaction.category

    val amount: Double
        get() = transaction.amount

    val date: String
        get() = transaction.effectiveDate

    /**
     * The nullable postDate and referenceNbr become empty strings, so callers of postDate and
     * refNo never get null.
     */
    val postDate: String
        get() = transaction.postDate.orEmpty()

    val bnplFlag: Boolean
        get() = transaction.bnplFlag

    val exchangeRate: Double?
        get() = transaction.exchangeRate

    val description: String
        get() = transaction.description

    val refNo: String
        get() = transaction.referenceNbr.orEmpty()

    /**
     * The when has no else branch, so a new TransactionCategory case stops compilation until it is
     * mapped; for example FEE gives TYPE_FEE, which is 0.
     */
    val type: Int
        get() = when (transaction.category) {
            TransactionCategory.TRANSACTIONS -> TYPE_TRANSACTION
            TransactionCategory.CREDIT -> TYPE_CREDIT
            TransactionCategory.FEE -> TYPE_FEE
            TransactionCategory.PENDING -> TYPE_PENDING
            TransactionCategory.MEMO -> TYPE_MEMO
        }

    val dateWithDayMonth: String
        get() = transaction.effectiveDate.formatIsoDateTimeWithOffset("EEE, dd MMM")
}
