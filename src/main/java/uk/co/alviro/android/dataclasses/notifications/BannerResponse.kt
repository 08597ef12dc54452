package uk.co.alviro.android.dataclasses.notifications

import com.squareup.moshi.JsonClass
import uk.co.alviro.android.dataclasses.InitialResponse

/**
 * Both status and data are required when reading.
 */
@JsonClass(generateAdapter = true)
data class BannerResponse(
    val status: String,
    override val data: BannerResponseData
): InitialResponse
