package uk.co.alviro.creditcard.bip.usecase

import account.AccountSummary2
import kotlin.math.max
import uk.co.alviro.creditcard.core.repo.AccountRepository
import uk.co.alviro.creditcard.core.repo.StatementRepository
import uk.co.alviro.creditcard.core.utils.penceToPounds
import uk.co.alviro.creditcard.core.utils.roundToTwoDecimals

class GetAccountSummaryUseCase(
    private val accountRepository: AccountRepository,
    private val transactionRepository: StatementRepository
) {
    /**
     * Fetches the account summary and sets its last statement balance to the last statement's
     * balance less the current repayments, never below zero, or to null when no statement balance
     * could be read.
     */
    suspend fun execute(forceUpdate: Boolean): AccountSummary2 {
        val accountSummary = accountRepository.getAccountSummary(forceUpdate = forceUpdate)
        val payments = accountSummary.currentRepayments
        val lastBalance = getLastMonthsStatementBalance()
        // Cleared first so a failed statement read leaves null rather than a value already on the
        // summary.
        accountSummary.lastStatementBalance = null
        if (lastBalance != null) {
            accountSummary.lastStatementBalance =
                max((lastBalance - penceToPounds(payments)).roundToTwoDecimals().toFloat(), 0.0f)
        }
        return accountSummary
    }

    /**
     * Returns null when there are no statement dates or any fetch throws; the first date is taken
     * as the last statement.
     */
    private suspend fun getLastMonthsStatementBalance(): Double? {
        try {
            val lastMonths = transactionRepository.fetchStatementDates().firstOrNull()
            val lastMonth = transactionRepository.fetchStatement(lastMonths!!.statementId)
            return lastMonth.statementBalance.roundToTwoDecimals()
        } catch (ex: Exception) {
            return null
        }
    }
}
