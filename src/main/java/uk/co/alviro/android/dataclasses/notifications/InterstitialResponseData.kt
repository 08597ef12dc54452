/*
 * Wraps a single interstitial; null means the payload carried none.
 */
package uk.co.alviro.android.dataclasses.notifications

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InterstitialResponseData(
    val interstitial: InterstitialData?
)
