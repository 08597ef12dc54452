/*
 * Boarding state with optional subState and aer; didHaveLoginTokens is mutable, default false.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BoardingResponseData(
    val state: String,
    val subState: String?,
    val aer: Float?,
    var didHaveLoginTokens: Boolean = false
)
