/*
 * Pairs a status string with the marketing preferences payload, exposed as InitialResponse's data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarketingPreferencesResponseWrapper(
    @Json(name = "status") val status: String,
    @Json(name = "data") override val data: MarketingPreferencesResponse
) : InitialResponse
