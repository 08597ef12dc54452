/*
 * Carries the result of a log-in attempt; only message may be null.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogInBackData(
  val accountLocked: Boolean,
  val success: Boolean,
  val remainingAttempts: Int,
  val message: String?
)
