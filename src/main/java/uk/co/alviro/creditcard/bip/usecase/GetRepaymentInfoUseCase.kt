/*
 * Turns an account summary into its repayment billing cycle. The mapper's result must be an
 * AccountStatus; any other result, null included, raises UnableToParseResponse instead of
 * returning.
 */
package uk.co.alviro.creditcard.bip.usecase

import account.AccountSummary2
import uk.co.alviro.creditcard.bip.AccountSummaryMapper
import uk.co.alviro.creditcard.core.UnableToParseResponse
import uk.co.alviro.creditcard.core.repo.AccountStatus
import uk.co.alviro.creditcard.core.repo.BillingCycle

class GetRepaymentInfoUseCase(
    private val responseMapper: AccountSummaryMapper
) {

    suspend fun execute(accountSummary: AccountSummary2): BillingCycle {
        val accountStatus =
            responseMapper.mapAccountSummary(accountSummary) as? AccountStatus
                ?: throw UnableToParseResponse()

        return accountStatus.repayment
    }
}
