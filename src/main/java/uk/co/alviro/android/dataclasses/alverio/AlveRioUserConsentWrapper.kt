/*
 * Pairs a required status string with a typed consent payload, overriding data from
 * InitialResponse.
 */
package uk.co.alviro.android.dataclasses.alverio

import com.squareup.moshi.JsonClass
import uk.co.alviro.android.dataclasses.InitialResponse

@JsonClass(generateAdapter = true)
data class AlveRioUserConsentWrapper(
    val status: String, override val data: AlveRioUserConsentResponse
) : InitialResponse
