/*
 * Wraps the card list and answers two questions about the primary card by scanning it, returning
 * on the first card that matches.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardNumbersDataList(
        val cards: List<CardNumbersData>
) {
    fun canPrimaryCardBeActivated(): Boolean {
        for (it: CardNumbersData in cards) {
            // All three flags must hold on the same card, so a non-primary card never qualifies.
            if (it.isPrimary && it.isActive && it.isPendingActivation) {
                return true
            }
        }
        return false
    }

    fun isPrimaryCardBlocked(): Boolean {
        // With no cards at all, the primary card counts as blocked.
        if (cards.isEmpty()) {
            return true
        }
        for (it: CardNumbersData in cards) {
            if (it.isPrimary && it.isBlocked) {
                return true
            }
        }
        return false
    }
}
