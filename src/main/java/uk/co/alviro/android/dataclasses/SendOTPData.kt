/*
 * Holds a resend flag and an optional session string from JSON.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendOTPData(
    val canResend: Boolean,
    val sessionData: String?
)
