package uk.co.alviro.android.dataclasses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A status and data pair, both required strings; data overrides InitialResponse's data member.
 */
@JsonClass(generateAdapter = true)
data class VerifyAuthorisationTransactionResponseWrapper(
    @Json(name = "status") val status: String,
    @Json(name = "data") override val data: String
) : InitialResponse
