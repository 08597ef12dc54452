/*
 * Holds an optional pending transaction; the JSON may omit it or send null.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PendingAuthorisationTransactionsResponse(
    val authorisationPendingTransaction: PendingTransaction?
)
