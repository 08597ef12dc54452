/*
 * Holds an applicant's postal address; every part may be null except country, which falls back to
 * "GBR" when it is not given.
 */
package uk.co.alviro.creditcard.core.model.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApplicantAddress(
    val county: String?,
    val district: String?,
    val flatNumber: String?,
    val houseName: String?,
    val houseNumber: String?,
    val postcode: String?,
    val street: String?,
    val town: String?,
    val country: String = "GBR"
)
