/*
 * Request body naming a card number plus an isPrimary flag, both required.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardFreezeUnfreezeRequest(
    val cardNumber: String,
    val isPrimary: Boolean
)
