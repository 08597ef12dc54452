/*
 * Serves card operations by passing each remote call on connectionClient to the inherited
 * runAsync, together with a lambda that turns the response into the value returned. Active cards
 * are the only data this class reads from or writes to the local store through database. Active
 * cards and card numbers are converted by modelMapper, while activation and freeze results are
 * cast directly from the response's data field.
 */
package uk.co.alviro.creditcard.core.repo

import app.account.ApiErrorMapper
import analytics.Analytics
import app.eventlog.EventLogger
import app.mapper.ResponseMapper
import reporting.ErrorReporting
import app.resources2.Dispatchers
import uk.co.alviro.android.ApiService
import uk.co.alviro.android.dataclasses.ActiveCardListData
import uk.co.alviro.android.dataclasses.CardActivationRequest
import uk.co.alviro.android.dataclasses.CardActivationResponse
import uk.co.alviro.android.dataclasses.CardFreezeUnfreezeData
import uk.co.alviro.android.dataclasses.CardFreezeUnfreezeRequest
import uk.co.alviro.android.dataclasses.CardNumbersDataList
import uk.co.alviro.creditcard.core.base.Repository
import uk.co.alviro.creditcard.core.repo.data.local.ApplicantLocalStore

/**
 * Only connectionClient, modelMapper and database are kept as fields here; the other arguments go
 * straight to the Repository superclass.
 */
class CardsRepositoryImpl(
    private val connectionClient: ApiService,
    private val modelMapper: ResponseMapper,
    private val database: ApplicantLocalStore,
    exceptionManager: ApiErrorMapper,
    newDayAnalytics: Analytics,
    eventLogger: EventLogger,
    errorReporting: ErrorReporting,
    dispatchers: Dispatchers
) : Repository(exceptionManager, newDayAnalytics, eventLogger, errorReporting, dispatchers), CardRepository {

    /**
     * The cast of it.data throws when data is null or not a CardActivationResponse, so the mapping
     * step fails instead of yielding a value.
     */
    override suspend fun activateCard(request: CardActivationRequest): CardActivationResponse =
        runAsync(
            call = { connectionClient.activateCard(request) },
            dataToDomainModel = { it.data as CardActivationResponse }
        )

    /**
     * A true forceRefresh yields no cached value, so the stored list is ignored. Each mapped result
     * is saved, so later calls without forceRefresh can read it.
     */
    override suspend fun fetchActiveCards(forceRefresh: Boolean): ActiveCardListData =
        runAsync(
            cache = { if (forceRefresh) null else database.getActiveCards() },
            call = { connectionClient.getActiveCardList() },
            dataToDomainModel = {
                // Mapped list is stored locally before being returned
                val data = modelMapper.mapActiveCardList(it)
                database.saveActiveCards(data)
                data
            }
        )

    /**
     * Unlike fetchActiveCards, no cache lambda is passed, and the mapped numbers are not saved to
     * database.
     */
    override suspend fun fetchCardNumbers(): CardNumbersDataList =
        runAsync(
            call = { connectionClient.getCardNumbers() },
            dataToDomainModel = { modelMapper.mapCardNumbers(it) }
        )

    /**
     * The result is the isCardFrozen flag taken from the response after casting its data to
     * CardFreezeUnfreezeData, so callers get the card state the server reports.
     */
    override suspend fun freezeCard(request: CardFreezeUnfreezeRequest): Boolean =
        runAsync(
            call = { connectionClient.freezeCard(request) },
            dataToDomainModel = { (it.data as CardFreezeUnfreezeData).isCardFrozen }
        )

    /**
     * Uses the same mapping as freezeCard and so also returns isCardFrozen; after an unfreeze, a
     * caller would look for false.
     */
    override suspend fun unfreezeCard(request: CardFreezeUnfreezeRequest): Boolean =
        runAsync(
            call = { connectionClient.unfreezeCard(request) },
            dataToDomainModel = { (it.data as CardFreezeUnfreezeData).isCardFrozen }
        )
}
