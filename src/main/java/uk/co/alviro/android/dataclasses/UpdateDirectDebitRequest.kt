/*
 * Request body wrapping one UpdateDirectDebitData under a single key.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateDirectDebitRequest(
        val updateDirectDebitData: UpdateDirectDebitData
)
