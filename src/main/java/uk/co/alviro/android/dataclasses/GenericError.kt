package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

/**
 * One entry of an ErrorResponse's errors list.
 */
@JsonClass(generateAdapter = true)
data class GenericError(
    val errorCode: ErrorCodes?,
    val type: String,
    val message: String,
    val data: ErrorResponseData? = null
) {
    enum class ErrorCodes { UNKNOWN }
}
