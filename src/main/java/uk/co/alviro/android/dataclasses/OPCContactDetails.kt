/*
 * Holds a contact name, phone number and postal address parts, each nullable, for Moshi JSON
 * reading and writing.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OPCContactDetails(
    val name: String?,
    val phoneNumber: String?,
    val address1: String?,
    val address2: String?,
    val countryCode: String?,
    val locality: String?,
    val administrativeArea: String?,
    val postalCode: String?,
)
