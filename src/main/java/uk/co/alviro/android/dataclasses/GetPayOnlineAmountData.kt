/*
 * Holds an optional next due date and a PayOnlineAmount list.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetPayOnlineAmountData(
    val nextPaymentDueDate: String?,
    val amounts: List<PayOnlineAmount>
)
