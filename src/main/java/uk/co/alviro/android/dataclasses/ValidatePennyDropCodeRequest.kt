/*
 * Request carrying a single code string, marked for a Moshi adapter.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidatePennyDropCodeRequest(
    val code: String
)
