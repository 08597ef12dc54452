package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

/**
 * Data returned when logging out.
 */
@JsonClass(generateAdapter = true)
data class LogoutData(
  val success: Boolean,

  val tokenType: String?,

  val error: String?
)
