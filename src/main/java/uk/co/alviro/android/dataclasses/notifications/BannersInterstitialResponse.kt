/*
 * A status string plus a payload holding banners and an interstitial, exposed as the
 * InitialResponse data.
 */
package uk.co.alviro.android.dataclasses.notifications

import com.squareup.moshi.JsonClass
import uk.co.alviro.android.dataclasses.InitialResponse

@JsonClass(generateAdapter = true)
data class BannersInterstitialResponse(
    val status: String,
    override val data: BannersInterstitialResponseData
): InitialResponse
