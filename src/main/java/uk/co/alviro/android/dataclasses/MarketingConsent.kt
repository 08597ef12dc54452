/*
 * Per-channel marketing consent flags, each nullable; push is carried under the JSON key
 * "online-digital".
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarketingConsent(
        var email: Boolean?,
        var post: Boolean?,
        var sms: Boolean?,
        var phone: Boolean?,

        @Json(name = "online-digital")
        var push: Boolean?
)
