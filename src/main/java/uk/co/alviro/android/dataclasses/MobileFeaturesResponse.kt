/*
 * Pairs a status string with mobile features data, exposed as InitialResponse's data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MobileFeaturesResponse(val status: String, override val data: MobileFeaturesData) : InitialResponse
