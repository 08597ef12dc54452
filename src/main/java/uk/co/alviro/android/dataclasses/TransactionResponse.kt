/*
 * Holds a status string and the transaction list that InitialResponse exposes as data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionResponse(
    val status: String,
    override val data: List<Transaction>
) : InitialResponse
