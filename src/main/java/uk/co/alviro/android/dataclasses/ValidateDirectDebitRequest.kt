/*
 * Request body wrapping one ValidateDirectDebitData under a single key.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateDirectDebitRequest(
    val validateDirectDebitData: ValidateDirectDebitData
)
