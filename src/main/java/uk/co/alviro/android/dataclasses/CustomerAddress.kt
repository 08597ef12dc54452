/*
 * Holds the parts of a postal address from JSON, each of which may be null or absent.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerAddress(
    val houseName: String?,
    val houseNumber: String?,
    val addressLine1: String?,
    val addressLine2: String?,
    val addressLine3: String?,
    val city: String?,
    val country: String?,
    val postCode: String?
)
