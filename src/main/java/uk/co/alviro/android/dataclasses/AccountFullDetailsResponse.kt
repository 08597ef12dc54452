/*
 * Pairs a status string with full account details, exposed as InitialResponse's data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountFullDetailsResponse(
  val status: String,
  override val data: AccountFullDetailsData
) : InitialResponse
