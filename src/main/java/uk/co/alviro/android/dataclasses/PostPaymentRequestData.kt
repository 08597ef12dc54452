/*
 * Immutable request record of an account id and four nested values, serialized by
 * PostPaymentRequestDataJsonAdapter.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostPaymentRequestData(
    val cardAccountId: String,
    val amount: Amount,
    val source: SourceType,
    val accountStatus: AccountStatus,
    val payingCardDetails: PayingCardDetails
)
