package uk.co.alviro.creditcard.core.repo

import account.PaymentsDataModel
import analytics.Analytics
import app.resources2.Dispatchers
import app.account.ApiErrorMapper
import app.eventlog.EventLogger
import app.mapper.ResponseMapper
import reporting.ErrorReporting
import uk.co.alviro.android.ApiService
import uk.co.alviro.android.dataclasses.PaymentResponseData
import uk.co.alviro.android.dataclasses.PostPaymentRequestData
import uk.co.alviro.creditcard.core.base.Repository

/**
 * The error mapper, analytics, logging, reporting and dispatchers pass straight to the base
 * Repository; only the API client and mapper are used here.
 */
class NativePaymentsRepositoryImpl(
    private val connectionClient: ApiService,
    private val modelMapper: ResponseMapper,
    exceptionManager: ApiErrorMapper,
    analytics: Analytics,
    eventLogger: EventLogger,
    errorReporting: ErrorReporting,
    dispatchers: Dispatchers
) : Repository(exceptionManager, analytics, eventLogger, errorReporting, dispatchers),
    PaymentRepository {

    override suspend fun sendSessionStatus(sessionId: String): PaymentResponseData {
        // The cast throws if the response data is null or is not a PaymentResponseData.
        return executeRequest(engine = {
            connectionClient.getStatement(sessionKey = sessionId)
        }, transform = { response -> response.data as PaymentResponseData })
    }

    override suspend fun makePayment(postPaymentRequestData: PostPaymentRequestData): PaymentResponseData {
        // Same cast as above; any other payload type fails here.
        return executeRequest(engine = {
            connectionClient.makePayment(paymentData = postPaymentRequestData)
        }, transform = { response -> response.data as PaymentResponseData })
    }

    override suspend fun getPaymentsAmounts(): PaymentsDataModel {
        // The balance response goes through the mapper instead of a cast.
        return executeRequest(engine = {
            connectionClient.getBalance()
        }, transform = { response -> modelMapper.mapPaymentsAmounts(apiResponse = response) })
    }
}
