/*
 * Holds a status string and a boolean data flag, which Moshi reads from and writes to JSON.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WelcomePortalStatusResponse(
    val status: String,
    override val data: Boolean
) : InitialResponse
