/*
 * Pairs a status string with a Boolean result that fills InitialResponse's data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CancelDirectDebitResponse(val status: String,
  override val data: Boolean) : InitialResponse
