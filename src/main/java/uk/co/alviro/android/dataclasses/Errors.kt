/*
 * Holds an error's type and message, read from JSON by Moshi.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Errors(
    var type: String,
    val message: String
)
