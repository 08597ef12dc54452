/*
 * Holds a passcode and a mobile number, both required non-null strings.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CodeAndPhoneNumber(
  val passcode: String,
  val mobileNumber: String
)
