/*
 * A response holding a status string and AccountDetailsData, which it exposes as InitialResponse's
 * data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountDetailsResponse(val status: String,
                                  override val data: AccountDetailsData
) : InitialResponse
