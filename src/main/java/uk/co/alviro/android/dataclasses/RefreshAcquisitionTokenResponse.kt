/*
 * Response body with a single required non-null state string.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefreshAcquisitionTokenResponse(
    val state: String 
)
