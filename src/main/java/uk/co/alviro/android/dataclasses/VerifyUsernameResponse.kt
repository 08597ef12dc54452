/*
 * Server reply to a username check, supplying the data that InitialResponse requires.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyUsernameResponse (
        val status: String,
        override val data: VerifyUsernameResponseData,
) : InitialResponse
