/*
 * Holds the "status" string and the "data" summary of a response; data also satisfies
 * InitialResponse.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountSummaryResponseWrapper(
    @Json(name = "status")
    val status : String,

    @Json(name = "data")
    override val data : AccountSummaryResponse) : InitialResponse
