/*
 * Moshi-serialisable event payload of five required strings plus an ipAddress that may be omitted
 * and reassigned later.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DalsaLioInput(
    val sessionId: String,
    val eventType: String,
    val brand: String,
    val customerEventType: String,
    val policy: String,
    var ipAddress: String = ""
)
