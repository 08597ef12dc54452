/*
 * Pairs a required SendOTPResponseState with an optional subState string.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendOTPResponse(
    val state: SendOTPResponseState,
    val subState: String?
)
