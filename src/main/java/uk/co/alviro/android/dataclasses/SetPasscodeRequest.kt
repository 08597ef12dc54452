/*
 * Request body holding a required passcode and an optional user id.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetPasscodeRequest (
    val userId: String?,
    val passCode: String
)
