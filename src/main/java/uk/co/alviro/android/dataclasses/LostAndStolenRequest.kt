/*
 * Request naming the card, whether its PIN is compromised, and an integer reason code.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LostAndStolenRequest(val selectedCardId:String, val isPinCompromised:Boolean,

                                val reasonForReplacingCard:Int)
