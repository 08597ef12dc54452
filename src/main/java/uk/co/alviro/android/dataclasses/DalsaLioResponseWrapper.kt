/*
 * Pairs a non-null status string with the DalsaLioResponse payload, exposed as InitialResponse's
 * data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DalsaLioResponseWrapper(
    val status: String,
    override val data: DalsaLioResponse
) : InitialResponse
