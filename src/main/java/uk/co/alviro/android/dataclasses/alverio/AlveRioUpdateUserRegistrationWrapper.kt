/*
 * Pairs a required status string with an untyped data payload, overriding data from
 * InitialResponse.
 */
package uk.co.alviro.android.dataclasses.alverio

import com.squareup.moshi.JsonClass
import uk.co.alviro.android.dataclasses.InitialResponse

@JsonClass(generateAdapter = true)
data class AlveRioUpdateUserRegistrationWrapper(
    val status: String, override val data: Any
) : InitialResponse
