/*
 * Holds one account transaction that Moshi can decode and Java can serialize. The three methods
 * return fixed category groups and ignore this transaction's own category.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Transaction(
    val category: TransactionCategory,
    val description: String,
    val amount: Double,
    val effectiveDate: String,
    val postDate: String?,
    val referenceNbr: String?,
    val exchangeRate: Double?,
    val bnplFlag: Boolean
) : Serializable {
  fun chargesAndFees() = setOf(TransactionCategory.FEE)
  fun paymentReceived() = setOf(TransactionCategory.CREDIT)
  fun transactions() = setOf(TransactionCategory.MEMO, TransactionCategory.PENDING, TransactionCategory.TRANSACTIONS)
}
