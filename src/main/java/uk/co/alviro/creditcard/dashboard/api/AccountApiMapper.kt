/*
 * Converts the account-details response into AccountDetail, passing the account number and
 * customer through unchanged.
 */
package uk.co.alviro.creditcard.dashboard.api

import uk.co.alviro.creditcard.dashboard.AccountDetail
import javax.inject.Inject

class AccountApiMapper @Inject constructor() {

    /**
     * Keys and values are lowercased, so {"Pay": "ALLOW"} becomes {"pay": true} and any other
     * value becomes false; if two keys differ only in case, mapKeys keeps the later one.
     */
    fun mapFromAccountDetailResponse(response: AccountDetailApiResponse) = AccountDetail(
        response.entitlements
                .mapKeys { it.key.lowercase() }
                .mapValues { it.value.lowercase() == ENTITLEMENT_ALLOWED },
        response.accountNumber,
        response.customer
    )

    companion object {
        private const val ENTITLEMENT_ALLOWED = "allow"
    }
}
