/*
 * Pairs a float amount with its SuggestedPaymentType for JSON mapping.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuggestedPayment(
    val amount: Float,
    val type: SuggestedPaymentType,
)
