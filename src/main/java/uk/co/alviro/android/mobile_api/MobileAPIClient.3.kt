package uk.co.alviro.android.mobile_api

import app.auth.TokenContainer
import uk.co.alviro.android.ApiServiceFactory
import uk.co.alviro.android.dataclasses.APIResponse
import uk.co.alviro.android.dataclasses.GetPayOnlineAmountResponse
import uk.co.alviro.android.dataclasses.GetPaymentStatusRequest
import uk.co.alviro.android.dataclasses.GetPaymentStatusResponse
import uk.co.alviro.android.dataclasses.GetStatementsDeliveryResponse
import uk.co.alviro.android.dataclasses.PasscodeDigitsResponse
import uk.co.alviro.android.dataclasses.PaymentResponse
import uk.co.alviro.android.dataclasses.PendingAuthorisationTransactionsResponseWrapper
import uk.co.alviro.android.dataclasses.Session
import uk.co.alviro.android.dataclasses.StatementDateResponse
import uk.co.alviro.android.dataclasses.StatementOverviewResponse
import uk.co.alviro.android.dataclasses.TransactionResponse

/**
 * Each method pairs one ApiService call with the class its result is parsed as, and returns the
 * common APIResponse whatever the endpoint.
 */
class MobileAPIClient(
    private val apiService: ApiServiceFactory.ApiService,
    private val tokenStore: TokenContainer,
) : MobileApi {

    // Retrieve the passcode digits requested for the session
    suspend fun getPasscodeDigits(session: Session): APIResponse {
        return parseTypedResponse(
            response = apiService.getPasscodeDigits(session.authorizationHeader()),
            type = PasscodeDigitsResponse::class.java,
        )
    }

    // Retrieve the amounts that can be paid online for the account
    suspend fun getPayOnlineAmounts(session: Session): APIResponse {
        return parseTypedResponse(
            response = apiService.getFasterPaymentAmounts(session.authorizationHeader()),
            type = GetPayOnlineAmountResponse::class.java,
        )
    }

    /**
     * Unlike the other calls, this one takes no Session and sends no authorization header. The
     * payment is identified only by accountKey and paymentKey, passed in that order.
     */
    suspend fun getPaymentSessionStatus(accountKey: String, paymentKey: String): APIResponse {
        return parseTypedResponse(
            response = apiService.getPaymentSession(accountKey, paymentKey),
            type = PaymentResponse::class.java,
        )
    }

    // Retrieve payment status for an in-progress payment
    suspend fun getPaymentStatus(session: Session, request: GetPaymentStatusRequest): APIResponse {
        // Only paymentId is read from the request and sent with the header.
        return parseTypedResponse(
            response = apiService.getPaymentStatus(session.authorizationHeader(), request.paymentId),
            type = GetPaymentStatusResponse::class.java,
        )
    }

    /**
     * The result is parsed as the wrapper type rather than a bare transaction response.
     */
    suspend fun getPendingAuthorisationTransactions(
        session: Session,
    ): APIResponse {
        return parseTypedResponse(
            response = apiService.getAuthorisations(session.authorizationHeader()),
            type = PendingAuthorisationTransactionsResponseWrapper::class.java,
        )
    }

    // Retrieve list of available statement dates for an account
    suspend fun getStatementDates(session: Session): APIResponse {
        return parseTypedResponse(
            response = apiService.getStatementDates(session.authorizationHeader()),
            type = StatementDateResponse::class.java,
        )
    }

    // Get the statement delivery preferences for an account session
    suspend fun getStatementDeliveryPreferences(session: Session): APIResponse {
        return parseTypedResponse(
            response = apiService.getStatementDeliveryPreference(session.authorizationHeader()),
            type = GetStatementsDeliveryResponse::class.java,
        )
    }

    // Get the overview of a given statement
    suspend fun getStatementOverview(statementId: String, session: Session): APIResponse {
        // Here statementId goes before the authorization header, which is the reverse of
        // getPaymentStatus, where the header comes first.
        return parseTypedResponse(
            response = apiService.getStatementOverview(statementId, session.authorizationHeader()),
            type = StatementOverviewResponse::class.java,
        )
    }

    /**
     * This fetches only unstatemented transactions. It shares TransactionResponse with
     * getTransactionsFromStatement, so a change to that class affects both calls.
     */
    suspend fun getTransactions(session: Session): APIResponse {
        return parseTypedResponse(
            response = apiService.getUnstatementedTransactions(session.authorizationHeader()),
            type = TransactionResponse::class.java,
        )
    }

    // Get a list of statemented transactions for a given date
    suspend fun getTransactionsFromStatement(
        statementDate: String,
        session: Session,
    ): APIResponse {
        // statementDate is passed through as given, as the first argument ahead of the header.
        return parseTypedResponse(
            response = apiService.getStatementTransactions(
                statementDate,
                session.authorizationHeader(),
            ),
            type = TransactionResponse::class.java,
        )
    }

}
