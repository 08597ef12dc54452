/*
 * Response body made of a status string and card list data, with data overriding the property from
 * InitialResponse.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActiveCardListResponse(
    val status: String,
    override val data: ActiveCardListData
) : InitialResponse
