/*
 * Builds a SpendCap from the account summary. It is enabled when the cap type is soft or hard, in
 * any letter case. The amount is clamped between 50 and the credit limit less 50. The type is hard
 * or else soft, and the period is fixed at 1.
 */
package uk.co.alviro.creditcard.bip.usecase

import account.SpendCap
import uk.co.alviro.android.dataclasses.AccountSummaryResponse
import uk.co.alviro.creditcard.core.repo.AccountRepository

class GetSpendCapUseCase(private val accountRepository: AccountRepository) {
    suspend fun execute(forceUpdate: Boolean): SpendCap {
        val spendCap = accountRepository.getAccountSummary(forceUpdate = forceUpdate)
        val summary = spendCap.accountSummary
        val isEnabled = isSoftOrHardSpendCap(summary)
        val amount = clampSpendCap(summary)
        // Any type other than hard, including an unknown one, is reported as soft, while enabled
        // stays false for it.
        val type = if (summary.typeOfSpendCap.equals("hard", true)) "hard" else "soft"
        val period = 1
        return SpendCap(
            enabled = isEnabled,
            amount = amount,
            typeOfCap = type,
            period = period
        )
    }

    /**
     * For example, with a limit of 1000, a cap of 980 gives 950 and a cap of 20 gives 50.
     */
    private fun clampSpendCap(summary: AccountSummaryResponse): Float {
        val maxSpendCap = summary.creditLimit - MINIMUM_SPEND_CAP
        return if (summary.spendCapAmount < MINIMUM_SPEND_CAP) MINIMUM_SPEND_CAP
        else if (summary.spendCapAmount > maxSpendCap) maxSpendCap
        else summary.spendCapAmount
    }

    private fun isSoftOrHardSpendCap(summary: AccountSummaryResponse) =
        summary.typeOfSpendCap.equals("soft", true) || summary.typeOfSpendCap.equals(
            "hard",
            true
        )

    private companion object {
        const val MINIMUM_SPEND_CAP = 50.0f
    }
}
