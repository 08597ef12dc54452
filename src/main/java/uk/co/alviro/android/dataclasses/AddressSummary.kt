/*
 * Pairs an id with an address string, both required and non-null.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressSummary(
    val id: String,
    val address: String
)
