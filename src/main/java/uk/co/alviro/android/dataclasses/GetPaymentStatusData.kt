/*
 * Holds a payment's id, status, reference, date string and numeric amount, all required.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetPaymentStatusData(
    val paymentId: String,
    val status: String,
    val paymentReference: String,
    val paymentDate: String,
    val amount: Double
)
