package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

/**
 * ```
 * class ResendOTPResponse (
 *   val status: String,
 *   override val data: SendOTPData
 * )
 * ```
 */
@JsonClass(generateAdapter = true)
data class ResendOTPResponse(
  val status: String,
  override val data: SendOTPData
) : InitialResponse
