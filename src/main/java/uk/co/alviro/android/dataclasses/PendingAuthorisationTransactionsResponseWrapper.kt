/*
 * Pairs a status string with the pending-transaction payload and exposes that payload as the data
 * property of InitialResponse.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PendingAuthorisationTransactionsResponseWrapper(
    @Json(name = "status") val status: String,
    @Json(name = "data") override val data: PendingAuthorisationTransactionsResponse
) : InitialResponse
