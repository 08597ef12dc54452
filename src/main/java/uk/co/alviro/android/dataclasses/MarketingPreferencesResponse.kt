/*
 * Holds the list of marketing preference events read from the response.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarketingPreferencesResponse(val events: List<MarketingPreferenceEvent>)
