/*
 * Pairs a status string with the registration result and exposes the result as the data member
 * declared by InitialResponse.
 */
package uk.co.alviro.android.dataclasses.alverio

import com.squareup.moshi.JsonClass

import uk.co.alviro.android.dataclasses.InitialResponse

@JsonClass(generateAdapter = true)
data class AlveRioRegisterUserWrapper(
    val status: String,
    override val data: AlveRioRegisterUserResponse
) : InitialResponse
