/*
 * Holds the single responseUrl string, and Moshi generates its JSON adapter.
 */
package uk.co.alviro.android.dataclasses.alverio

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlveRioResponseURL(
    val responseUrl: String,
)
