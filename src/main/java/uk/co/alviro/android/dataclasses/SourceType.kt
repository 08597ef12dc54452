package uk.co.alviro.android.dataclasses

import com.squareup.moshi.Json

/**
 * A field of [PostPaymentRequestData]: where the payment was made from.
 */
enum class SourceType {
    @Json(name = "mobileApp")
    MOBILE_APP
}
