/*
 * Bank account number and sort code sent for direct debit validation.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateDirectDebitData(
    val bankAccountNumber: String,
    val sortCode: String
)
