/*
 * Top-level reply carrying a status string and interstitial data, exposed through
 * InitialResponse's data property.
 */
package uk.co.alviro.android.dataclasses.notifications

import com.squareup.moshi.JsonClass
import uk.co.alviro.android.dataclasses.InitialResponse

@JsonClass(generateAdapter = true)
data class InterstitialResponse(
    val status: String,
    override val data: InterstitialResponseData
): InitialResponse
