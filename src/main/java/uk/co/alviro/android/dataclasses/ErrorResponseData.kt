/*
 * Holds the optional count of remaining attempts from an error reply.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorResponseData(
    val remainingAttempts: Int?
)
