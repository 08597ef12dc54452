/*
 * Request body carrying a SingleWidget type and its completed flag.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SingleWidgetProgressRequest(
  val type: SingleWidget,
  val completed: Boolean
)
