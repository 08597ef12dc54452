/*
 * Pairs a status string with a CVVData payload, which overrides InitialResponse's data property.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CVVDataWrapper(
  @Json(name = "status") val status: String,
  @Json(name = "data") override val data: CVVData
) : InitialResponse
