/*
 * Describes one logged operation with its date and message; localOnly defaults to false.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventLog(
    val logDate: String,
    val operation: String,
    val message: String,
    val localOnly: Boolean = false
)
