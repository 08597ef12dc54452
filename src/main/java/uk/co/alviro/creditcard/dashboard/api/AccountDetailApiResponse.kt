/*
 * Response body for account details, whose entitlement values arrive as raw strings before
 * mapping.
 */
package uk.co.alviro.creditcard.dashboard.api

import uk.co.alviro.creditcard.messaging.Customer

data class AccountDetailApiResponse(
        val entitlements: Map<String, String>,
        val accountNumber: String?,
        val customer: Customer
)
