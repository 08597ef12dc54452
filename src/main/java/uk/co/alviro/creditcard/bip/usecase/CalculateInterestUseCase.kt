/*
 * Turns a selected payment and a billing cycle into an Interest value holding a remaining balance
 * and one interest item. calculateInterest first fetches the cycle for an account, then
 * computeInterest does the pure work: it compares the payment with the minimum to pick between
 * total interest and interest saved, builds that item, and separately computes the balance after
 * the period. All arithmetic is delegated to the InterestCalculator on pound amounts as doubles.
 */
package uk.co.alviro.creditcard.bip.usecase

import account.AccountSummary2
import app.logging.MultiLogger
import uk.co.alviro.creditcard.bip.InterestCalculator
import uk.co.alviro.creditcard.core.base.Money
import uk.co.alviro.creditcard.core.base.ofBigDecimalPounds
import uk.co.alviro.creditcard.core.base.ofDoublePounds
import uk.co.alviro.creditcard.core.repo.BillingCycle
import java.math.BigDecimal
import java.math.RoundingMode

class CalculateInterestUseCase(
    private val paymentCalculator: InterestCalculator,
    private val getRepaymentInfoUseCase: GetRepaymentInfoUseCase
) {

    /**
     * A payment at or above the full statement gives zero, e.g. statement 500.00 and payment
     * 500.00 gives 0.0; anything less is passed to the calculator.
     */
    private fun calculateRemainingInterest(
        repaymentInfo: BillingCycle,
        money: Money
    ): Money {
        val statementInPounds = repaymentInfo.fullStatement.toPounds().toDouble()
        val apr = repaymentInfo.apr
        val selectedPayment = money.toPounds().toDouble()
        return (
            if (selectedPayment >= statementInPounds) {
                0.0
            } else {
                paymentCalculator.balanceAfterPeriod(statementInPounds, apr, selectedPayment)
            }
        ).ofDoublePounds()
    }

    private fun buildInterestResult(
        shouldShowTotalInterest: Boolean,
        repaymentInfo: BillingCycle,
        selectedPayment: Money
    ): InterestItem {
        val statement: Double = repaymentInfo.fullStatement.toPounds().toDouble()
        val apr: Double = repaymentInfo.apr

        val accumulatedInterest =
            paymentCalculator.accumulateInterest(statement, apr, selectedPayment.toPounds().toDouble())

        // Total interest is the accumulated figure alone; otherwise the saving is the gap between
        // the accumulated interest for this payment and the calculator's summed interest charges.
        val value = if (shouldShowTotalInterest) {
            InterestItem.TotalInterest(
                accumulatedInterest.toBigDecimal().setScale(2, RoundingMode.UP).ofBigDecimalPounds()
            )
        } else {
            val interestCharges = paymentCalculator.sumInterestCharges(statement, apr)
            val interest = accumulatedInterest.toBigDecimal() - interestCharges.toBigDecimal()
            if (BigDecimal.ZERO < interest) {
                MultiLogger.debug("We wouldn't expect to get into this path with a positive difference")
            }
            InterestItem.InterestSaved(
                interest.abs().setScale(2, RoundingMode.UP).ofBigDecimalPounds()
            )
        }
        return value
    }

    suspend fun calculateInterest(
        accountSummary: AccountSummary2,
        selectedPayment: Money
    ): Interest {
        // Suspends while the cycle is fetched; callers that already hold a cycle can call
        // computeInterest directly.
        val repaymentInfo = getRepaymentInfoUseCase.execute(accountSummary)
        return computeInterest(selectedPayment, repaymentInfo)
    }

    fun computeInterest(
        selectedPayment: Money,
        repayment: BillingCycle
    ): Interest {
        // Equality counts as paying the minimum, e.g. payment 25.00 against minimum 25.00 shows
        // total interest.
        val shouldShowTotalInterest =
            selectedPayment.toPounds() <= repayment.minimum.toPounds()

        val interestItem =
            buildInterestResult(
                shouldShowTotalInterest,
                repayment,
                selectedPayment
            )

        MultiLogger.verbose("Should show total interest over 12 months: $shouldShowTotalInterest")

        val value = Interest(
            calculateRemainingInterest(
                repayment,
                selectedPayment
            ),
            interestItem
        )

        MultiLogger.verbose("Calculated interest: $value")
        return value
    }
}
