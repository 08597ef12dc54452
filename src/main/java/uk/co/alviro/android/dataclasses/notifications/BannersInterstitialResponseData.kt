/*
 * Both banners and interstitial are nullable with no default, unlike the list in
 * BannerResponseData.
 */
package uk.co.alviro.android.dataclasses.notifications

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannersInterstitialResponseData(
    val banners: List<BannerData>?,
    val interstitial: InterstitialData?,
)
