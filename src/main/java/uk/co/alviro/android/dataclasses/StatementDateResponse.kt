package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

/**
 * An empty data array is accepted. Only a missing or null one fails.
 */
@JsonClass(generateAdapter = true)
data class StatementDateResponse(
  val status: String,
  override val data: List<StatementDate>
) : InitialResponse
