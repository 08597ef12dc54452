/*
 * Wraps one required PhoneType for JSON conversion as phoneNumberType.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendOTPRequestData(
    val phoneNumberType: PhoneType
)
