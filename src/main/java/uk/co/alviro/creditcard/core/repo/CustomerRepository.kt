package uk.co.alviro.creditcard.core.repo

import account.CreatePaymentPayload
import account.PayOnlineSummary
import account.PaymentStatus

/**
 * Online card payments: start one (the payment page address comes back and the payment id is
 * kept), read the kept payment's status, and the amounts offered to pay.
 */
interface CustomerRepository {
    suspend fun createPayment(payload: CreatePaymentPayload): String

    suspend fun getPaymentStatus(): PaymentStatus

    suspend fun getPayOnlineAmounts(): PayOnlineSummary
}
