/*
 * Pairs a required passcode with an optional userId that may be null.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CodeRequest(
  val passcode: String,
  val userId: String?
)
