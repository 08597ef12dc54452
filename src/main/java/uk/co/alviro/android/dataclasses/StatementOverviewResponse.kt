package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

/**
 * Both status and data are required; parsing fails without either.
 */
@JsonClass(generateAdapter = true)
data class StatementOverviewResponse(
    val status: String,
    override val data: StatementOverview,
) : InitialResponse
