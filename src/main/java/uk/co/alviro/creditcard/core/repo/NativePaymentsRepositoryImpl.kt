/*
 * Payment operations backed by ApiService: reading a payment session's status, posting a payment
 * and loading online payment amounts. Each method passes an API-call lambda and a result-mapping
 * lambda to executeApiCall, which it inherits from Repository.
 */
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
 * Only connectionClient and modelMapper are kept as fields. The other five dependencies go
 * straight to the Repository superclass.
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

    override suspend fun fetchPayment(paymentId: String): PaymentResponseData {
        // The cast needs response.data to be a non-null PaymentResponseData. Any other value, null
        // included, makes the cast throw.
        return executeApiCall(action = {
            connectionClient.getPaymentSessionStatus(paymentId)
        }, mapData = { response -> response.data as PaymentResponseData })
    }

    override suspend fun submitPayment(request: PostPaymentRequestData): PaymentResponseData {
        return executeApiCall(action = {
            connectionClient.postPayment(request)
        }, mapData = { response -> response.data as PaymentResponseData })
    }

    override suspend fun fetchPaymentAmounts(): PaymentsDataModel {
        // Here mapping goes through modelMapper with the whole response, instead of casting its
        // data.
        return executeApiCall(action = {
            connectionClient.getPayOnlineAmounts()
        }, mapData = { response -> modelMapper.mapPaymentsAmounts(response) })
    }
}
