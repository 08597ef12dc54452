package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

/**
 * Pairs a required VerifyOTPResponseState with an optional VerifyOTPResponseSubState.
 */
@JsonClass(generateAdapter = true)
data class VerifyAMLResponse(
    val state: VerifyOTPResponseState,
    val subState: VerifyOTPResponseSubState?
)
