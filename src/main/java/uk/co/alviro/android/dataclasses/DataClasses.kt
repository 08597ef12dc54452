/*
 * Turns the error text of a failed API response into a structured ErrorResponse, falling back to a
 * generic one when the text is not valid error JSON.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi

import java.io.IOException

fun APIResponse.asErrorResponse(): ErrorResponse? {
    // A local copy lets the null check smart-cast error to a non-null String.
    val error = error
    return if (!isSuccessful && error != null) {
        try {
            Moshi.Builder().build()
                .adapter(ErrorResponse::class.java)
                .fromJson(error)
        } catch (e: Exception) {
            // Malformed text or JSON of the wrong shape becomes a single UNKNOWN error carrying
            // the raw text; any other exception propagates.
            when (e) {
                is IOException,
                is JsonDataException -> {
                    ErrorResponse(
                        status = "error",
                        errors = listOf(
                            GenericError(
                                errorCode = GenericError.ErrorCodes.UNKNOWN,
                                type = "error",
                                message = error
                            )
                        )
                    )
                }
                else -> throw(e)
            }
        }
    } else {
        null
    }
}

/** The first error message of a failed response, or its raw error text when it has none. */
fun APIResponse.getErrorMessage(): String? =
    asErrorResponse()?.errors?.firstOrNull()?.message ?: error
