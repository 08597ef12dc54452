/*
 * Carries one card record for Moshi JSON binding; all six fields are non-null, so each must be
 * present.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Card(
    val savedCardToken: String,
    val lastFourDigits: String,
    val cardIssuerBin: String,
    val isDefault: Boolean,
    val cardScheme: String,
    val expiryDate: String
)
