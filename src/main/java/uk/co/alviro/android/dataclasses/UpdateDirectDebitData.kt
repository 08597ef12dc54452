/*
 * Carries the bank account number, sort code, amount type and other amount for a Moshi-serialized
 * update.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateDirectDebitData(
    val bankAccountNumber: String,
    val sortCode: String,
    val amountType: AmountType,
    val otherAmount: Double
)
