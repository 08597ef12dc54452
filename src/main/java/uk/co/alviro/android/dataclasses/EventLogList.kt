/*
 * Wraps a list of EventLog entries for JSON exchange.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventLogList(
    val list: List<EventLog>
)
