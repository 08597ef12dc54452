/*
 * Declares the card operations. Activation returns a CardActivationResponse, and the active-card
 * list takes a forceRefresh flag. Freezing and unfreezing share one request type and report the
 * result as a Boolean.
 */
package uk.co.alviro.creditcard.core.repo

import uk.co.alviro.android.dataclasses.ActiveCardListData
import uk.co.alviro.android.dataclasses.CardActivationRequest
import uk.co.alviro.android.dataclasses.CardActivationResponse
import uk.co.alviro.android.dataclasses.CardFreezeUnfreezeRequest
import uk.co.alviro.android.dataclasses.CardNumbersDataList

/** The customer's cards: activation, the active and numbered card lists, freezing. */
interface CardRepository {
    suspend fun activateCard(request: CardActivationRequest): CardActivationResponse

    suspend fun fetchActiveCards(forceRefresh: Boolean): ActiveCardListData

    suspend fun fetchCardNumbers(): CardNumbersDataList

    suspend fun freezeCard(request: CardFreezeUnfreezeRequest): Boolean

    suspend fun unfreezeCard(request: CardFreezeUnfreezeRequest): Boolean
}
