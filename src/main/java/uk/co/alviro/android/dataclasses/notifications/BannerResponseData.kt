package uk.co.alviro.android.dataclasses.notifications

import com.squareup.moshi.JsonClass

/**
 * banners falls back to an empty list when the key is absent, but an explicit null is rejected.
 */
@JsonClass(generateAdapter = true)
data class BannerResponseData(
    val banners: List<BannerData> = emptyList()
)
