/*
 * Response whose data member, required by InitialResponse, is a plain boolean.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateEmailPhoneResponse(
        val status: String,
        override val data: Boolean
) : InitialResponse
