package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

/**
 * An address with occupancy details.
 */
@JsonClass(generateAdapter = true)
data class AddressWithHistory (
    var county: String?,
    var district: String?,
    var flatNumber: String?,
    var houseName: String?,
    var houseNumber: String?,
    var postcode: String?,
    var street: String?,
    var town: String?,
    var occupancyMonths: Int,
    var country: String = "GBR"
)
