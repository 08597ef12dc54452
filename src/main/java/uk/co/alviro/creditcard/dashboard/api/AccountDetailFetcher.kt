/*
 * Fetches account details for a token and turns the wrapped response into an AccountDetail by
 * chaining AccountApi with AccountApiMapper.
 */
package uk.co.alviro.creditcard.dashboard.api

import io.reactivex.Single
import uk.co.alviro.creditcard.dashboard.AccountDetail
import javax.inject.Inject

class AccountDetailFetcher @Inject constructor(
        private val accountApi: AccountApi,
        private val accountApiMapper: AccountApiMapper
) {

    /**
     * The header value is "<tokenType> <accessToken>", e.g. "Bearer abc"; an error from the call
     * passes through the Single without reaching the mapper.
     */
    fun getAccountDetail(tokenType: String, accessToken: String): Single<AccountDetail> = accountApi
            .getAccountDetails("$tokenType $accessToken")
            .map { accountApiMapper.mapFromAccountDetailResponse(it.response) }

}
