/*
 * Holds one card's status flags, its last four digits as an Int, the full card number and a block
 * code, serialized by a Moshi adapter.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardNumbersData(
    val isActive: Boolean,
    val isBlocked: Boolean,
    val isPrimary: Boolean,
    val isPendingActivation: Boolean,
    val lastFourCardNumbers: Int,
    val cardNumber: String,
    val blockCode: String
)
