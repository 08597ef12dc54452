/*
 * Holds a status string and WelcomeProgressData, the latter overriding InitialResponse's data
 * property.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WelcomePortalProgressResponse(
    val status: String,
    override val data: WelcomeProgressData
) : InitialResponse
