/*
 * Wraps a list of SmartPayment values under the single JSON key list.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SmartPaymentList (
    val list: List<SmartPayment>
)
