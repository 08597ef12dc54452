package uk.co.alviro.android.dataclasses

import com.squareup.moshi.Json

/**
 * A field of [PostPaymentRequestData]: whether the account is in its 36-day past-due period.
 */
enum class AccountStatus {
    @Json(name = "normal")
    NORMAL,

    @Json(name = "pd36")
    PD36
}
