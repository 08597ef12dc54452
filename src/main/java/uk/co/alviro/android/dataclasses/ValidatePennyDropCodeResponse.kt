package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

/**
 * Holds a required state and an optional subState, which may be null.
 */
@JsonClass(generateAdapter = true)
data class ValidatePennyDropCodeResponse(
    val state: ValidatePennyDropCodeResponseState,
    val subState: ValidatePennyDropCodeResponseSubState?
)
