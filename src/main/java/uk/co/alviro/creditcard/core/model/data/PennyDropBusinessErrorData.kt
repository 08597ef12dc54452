/*
 * Moshi model of an error reply holding a status, an integer code and a message, all non-null.
 */
package uk.co.alviro.creditcard.core.model.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PennyDropBusinessErrorData(
    val status: String,
    val errorCode: Int,
    val errorMessage: String
)
