/*
 * Response pairing a status string with a boolean result as data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SingleWidgetProgressResponse(
  val status: String,
  override val data: Boolean
) : InitialResponse
