/*
 * Wraps a card list and derives state from the first card that is primary and not pending
 * activation.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActiveCardListData(
    val cards: List<ActiveCardData>
) {
    fun containsActivatedPrimaryCard(): Boolean =
        this.cards.firstOrNull { it.isPrimary && !it.isPendingActivation } != null

    /**
     * Returns false both when no such card exists and when that card is not frozen.
     */
    val isPrimaryActiveCardFrozen: Boolean
        get() = this.cards.firstOrNull { it.isPrimary && !it.isPendingActivation }?.isFrozen ?: false
}
