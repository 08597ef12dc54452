/*
 * Holds boundToken and partBoundToken Session values, both required.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OtpResponseBody (
        val boundToken: Session,
        val partBoundToken: Session,
)
