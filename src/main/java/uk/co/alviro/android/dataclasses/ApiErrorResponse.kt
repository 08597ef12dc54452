/*
 * Models an API error body with a status and its errors.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiErrorResponse(
        val status: String,
        val errors: List<Errors>
) {
        /**
         * The first error's type, or an empty string when errors is empty.
         */
        val errorType: String
                get() =
                if (errors.isNotEmpty()) errors[0].type else ""
}
