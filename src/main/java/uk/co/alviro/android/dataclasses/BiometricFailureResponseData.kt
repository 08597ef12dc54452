/*
 * Carries the remaining attempt count, which is nullable.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BiometricFailureResponseData(
    val remainingAttempts: Int?
)
