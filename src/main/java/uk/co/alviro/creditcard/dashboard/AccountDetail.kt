/*
 * Holds a customer's entitlement flags, optional account number and customer record.
 */
package uk.co.alviro.creditcard.dashboard

import uk.co.alviro.creditcard.messaging.Customer

data class AccountDetail(
        val entitlements: Map<String, Boolean>,
        val accountNumber: String?,
        val customer: Customer
)
