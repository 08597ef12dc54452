package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

/**
 * ```
 * class ResendOTPRequestData (
 *   val sessionData: String,
 *   val clientId: String = "YOUR_CLIENT_ID",
 *   val clientSecret: String = "YOUR_CLIENT_SECRET"
 * )
 * ```
 */
@JsonClass(generateAdapter = true)
data class ResendOTPRequestData(
  val sessionData: String,
  val clientId: String = "YOUR_CLIENT_ID",
  val clientSecret: String = "YOUR_CLIENT_SECRET"
)
