/*
 * Holds an integer status, a float credit limit and a string.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreditLimitData(
        val status: Int,
        val offeredCreditLimit: Float,
        val data: String
)
