/*
 * Bank account number and sort code, both required non-null strings.
 */
package uk.co.alviro.creditcard.core.model.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PennyDropAccount (
    val accountNumber: String,
    val sortCode: String
)
