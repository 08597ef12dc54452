/*
 * Holds a single required success flag decoded from JSON.
 */
package uk.co.alviro.android.dataclasses.alverio

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlveRioRegisterUserResponse(
    val success: Boolean
)
