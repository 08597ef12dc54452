/*
 * Carries one required id string, converted to and from JSON by Moshi.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetAddressRequest(val id: String)
