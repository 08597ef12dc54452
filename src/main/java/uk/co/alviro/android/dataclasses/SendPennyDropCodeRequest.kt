/*
 * Request body holding a bank account and a sort code, both required strings.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendPennyDropCodeRequest (
        val bankAccount: String,
        val sortCode: String,
)
