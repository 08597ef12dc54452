/*
 * Response carrying a required state and an optional subState, each converted by its own type's
 * adapter.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendPennyDropCodeResponse(
        val state: SendPennyDropCodeResponseState,
        val subState: SendPennyDropCodeResponseSubState?
)
