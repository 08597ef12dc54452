/*
 * Request body that carries only a postcode string, serialized by a generated Moshi adapter.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressLookupRequest(
    val postcode: String
)
