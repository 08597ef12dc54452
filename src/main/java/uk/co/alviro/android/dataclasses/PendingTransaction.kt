/*
 * Immutable record of seven non-null fields that PendingTransactionJsonAdapter reads from and
 * writes to a JSON object.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PendingTransaction(
    val id: String,
    val merchantName: String,
    val amount: Double,
    val amountAsInteger: Int,
    val merchantCurrencyCode: String,
    val transactionDateTime: String,
    val pan: String
)
