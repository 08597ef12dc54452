/*
 * Request body carrying just a customer number string.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarketingPreferencesRequest(val customerNumber: String)
