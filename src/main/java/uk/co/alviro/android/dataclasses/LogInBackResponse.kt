package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

/**
 * Status and [LogInBackData] of a log-in-back response, exposed through [InitialResponse].
 */
@JsonClass(generateAdapter = true)
data class LogInBackResponse(
  val status: String,

  override val data: LogInBackData
) : InitialResponse
