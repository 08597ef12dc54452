/*
 * Gives key and value the capitalised JSON names Key and Value through @Json, so Kotlin code sees
 * lowercase properties.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KeyValueRequestPair(
    @param:Json(name = "Key") val key: String,
    @param:Json(name = "Value") val value: String
)
