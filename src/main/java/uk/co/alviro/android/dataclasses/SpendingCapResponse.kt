package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

/**
 * The cap is a whole number, unlike the Float amounts in SmartPayment.
 */
@JsonClass(generateAdapter = true)
data class SpendingCapResponse(
    val capAmount: Int    // The max allowed spend
)
