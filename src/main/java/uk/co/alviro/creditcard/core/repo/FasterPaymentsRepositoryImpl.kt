package uk.co.alviro.creditcard.core.repo

import account.CreatePaymentPayload
import account.PayOnlineSummary
import account.PaymentStatus
import app.account.ApiErrorMapper
import analytics.Analytics
import reporting.ErrorReporting
import app.eventlog.EventLogger
import app.mapper.ResponseMapper
import app.resources2.Dispatchers
import uk.co.alviro.android.ApiService
import uk.co.alviro.creditcard.core.base.Repository
import uk.co.alviro.creditcard.core.repo.data.local.ApplicantLocalStore

/**
 * Faster payments repository backed by the REST connection client.
 * The id of a created payment is kept in the local store so that its status can be requested later.
 *
 * @property connectionClient REST API client.
 * @property modelMapper Converts API responses into models.
 * @property dataBase Local storage for the current payment id.
 */
class FasterPaymentsRepositoryImpl(
    private val connectionClient: ApiService,
    private val modelMapper: ResponseMapper,
    private val dataBase: ApplicantLocalStore,
    exceptionManager: ApiErrorMapper,
    analytics: Analytics,
    eventLogger: EventLogger,
    errorReporting: ErrorReporting,
    dispatchers: Dispatchers
) : Repository(
    exceptionManager = exceptionManager,
    analytics = analytics,
    eventLogger = eventLogger,
    errorReporting = errorReporting,
    dispatchers = dispatchers
), CustomerRepository {

    /**
     * The payment id is saved inside mapData, so it is stored only once the response has been
     * mapped, and getPaymentStatus later asks about whatever id the store holds at that point.
     */
    override suspend fun createPayment(payload: CreatePaymentPayload): String {
        return executeApiCall(
            action = { connectionClient.createPayment(payload.amount, payload.currency) },
            mapData = { response ->
                val (paymentResult, paymentId) = modelMapper.mapCreatePayment(response)
                dataBase.savePaymentId(paymentId)
                paymentResult
            }
        )
    }

    /**
     * The id is read inside action, at call time, so this must follow a createPayment whose
     * response was mapped for a meaningful id to be sent.
     */
    override suspend fun getPaymentStatus(): PaymentStatus {
        return executeApiCall(
            action = { connectionClient.getPaymentStatus(dataBase.getPaymentId().orEmpty()) },
            mapData = { response -> modelMapper.mapPaymentStatus(response) }
        )
    }

    override suspend fun getPayOnlineAmounts(): PayOnlineSummary {
        return executeApiCall(
            action = { connectionClient.getPayOnlineAmounts() },
            mapData = { response -> modelMapper.mapPayOnlineAmounts(response) }
        )
    }
}
