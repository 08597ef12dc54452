/*
 * Pairs a required passcode state with an optional sub-state.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PassCodeResponse(val state: PassCodeState, val subState: PassCodeSubState?)
