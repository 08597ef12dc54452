/*
 * Sign-in reply pairing a status string with a Session payload.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignInResponse(
  val status: String,
  override val data: Session
) : InitialResponse
