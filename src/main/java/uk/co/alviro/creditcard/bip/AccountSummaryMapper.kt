/*
 * Turns an AccountSummary2 into an AccountStatus. Pence and float amounts become Money, the
 * card-frozen flag comes from resolveFreezeReason, and buildScenario picks the repayment
 * BillingCycle. It builds the cycle from one of three paths: suggested payments, first cycle or
 * regular cycle. Every path reuses the same due-date pattern, direct-debit state and
 * resolvePaymentState. The class holds no state, so its methods can be called in any order.
 * Missing due dates or statement balances on the stricter paths surface as
 * MissingParameterException.
 */
package uk.co.alviro.creditcard.bip

import account.AccountSummary2
import java.math.BigDecimal
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import uk.co.alviro.android.dataclasses.SuggestedPayments
import uk.co.alviro.creditcard.core.MissingParameterException
import uk.co.alviro.creditcard.core.base.CurrencyUnit
import uk.co.alviro.creditcard.core.base.Money
import uk.co.alviro.creditcard.core.base.ofDoublePounds
import uk.co.alviro.creditcard.core.base.ofFloatPounds
import uk.co.alviro.creditcard.core.base.ofPence
import uk.co.alviro.creditcard.core.repo.AccountStatus
import uk.co.alviro.creditcard.core.repo.BillingCycle
import uk.co.alviro.creditcard.core.repo.PaymentDueState
import uk.co.alviro.creditcard.core.repo.PaymentState
import uk.co.alviro.creditcard.core.utils.parseLocalDate
import uk.co.alviro.creditcard.core.utils.penceToPounds
import uk.co.alviro.creditcard.core.utils.roundToTwoDecimals

class AccountSummaryMapper {

    fun mapAccountSummary(acSummary : AccountSummary2) : AccountStatus {
        // Going through toString builds the BigDecimal from the value's printed decimal form
        // instead of its binary floating-point expansion.
        val creditLimit = Money(BigDecimal(acSummary.creditLimit.toString()), CurrencyUnit.POUNDS)
        // The reason is only reduced to a boolean below, so which reason wins matters only to
        // callers of resolveFreezeReason.
        val collectionState = resolveFreezeReason(acSummary)
        // This pence balance is passed as fullBalance to every cycle and drives the has-balance
        // check in resolvePaymentState.
        val availableNonBillability = acSummary.currentNonBnplBalance.ofPence()

        // The payment due arrives in pence and is converted to pounds, narrowed to Float, rounded
        // by roundToTwoDecimals, then widened back to Double before becoming Money. It is the
        // minimum for every cycle except the first cycle, which uses zero.
        val pounds : Float = penceToPounds(acSummary.currentPaymentDue).toFloat()
        val rounded : Float = pounds.toDouble().roundToTwoDecimals().toFloat()
        val roundedDouble : Double = rounded.toDouble()
        val availablePayBill = roundedDouble.ofDoublePounds()
        val balance = Money(BigDecimal(acSummary.balanceAmount.toString()), CurrencyUnit.POUNDS)
        val creditBuildBalance = Money(BigDecimal(acSummary.currentCycleSpend.toString()), CurrencyUnit.POUNDS)

        return AccountStatus(creditLimit = creditLimit,
            balance = balance,
            currentCycleSpend = creditBuildBalance,
            cardFrozen = when (collectionState) {
                // This when has no else branch, so it must cover every FreezeReason. A new
                // constant will not compile until it is listed here. Every non-null reason freezes
                // the card.
                FreezeReason.USER_FREEZE_CAP_EXCEEDED, FreezeReason.CREDIT_LIMIT_EXCEEDED, FreezeReason.PAYMENT_OVERDUE -> true
                null -> false
            },
            repayment = buildScenario(acSummary, availablePayBill, availableNonBillability))
    }

    /**
     * Branch order sets precedence: credit limit, then overdue, then user freeze. For example,
     * availableToSpend of -5 on an overdue account returns CREDIT_LIMIT_EXCEEDED.
     */
    fun resolveFreezeReason(summary : AccountSummary2) : FreezeReason? {
        // The check is strictly negative, so exactly zero available to spend does not count as
        // exceeded.
        val creditExceeded = summary.availableToSpend < 0f
        val overdue = summary.isPaymentOverdue()
        val overdueDelinquent = summary.isCustomerDelinquent()
        // The cap type is matched case-insensitively against "hard". Any other cap type never
        // yields a user freeze, however far the cap is exceeded.
        val userFreeze = summary.typeOfSpendCap.equals("hard", true) &&
                (summary.isSpendCapReached || summary.spendCapExceededAmount > 0f)
        return when {
            creditExceeded -> FreezeReason.CREDIT_LIMIT_EXCEEDED
            overdue || overdueDelinquent -> FreezeReason.PAYMENT_OVERDUE
            userFreeze -> FreezeReason.USER_FREEZE_CAP_EXCEEDED
            else -> null
        }
    }

    /**
     * Precedence: suggested payments win even when there is no last statement balance. The
     * first-cycle path is taken only without them, and the regular path is the fallback.
     */
    private fun buildScenario(summary: AccountSummary2, currentPaymentDue: Money, currentNonBillability : Money): BillingCycle {
        return when {
            summary.getHasSuggestedPayments() -> buildPaymentScenario(summary, currentPaymentDue, currentNonBillability)
            summary.getHasNoLastStatementBalance() -> buildFirstCycleScenario(summary, currentNonBillability)
            else -> buildRepaymentScenario(summary, currentPaymentDue, currentNonBillability)
        }
    }

    // Regular cycle: no suggested payments and a last statement balance is present
    private fun buildRepaymentScenario(summary: AccountSummary2, currentPaymentDue: Money, currentNonBillability : Money) : BillingCycle {
        // The due date is mandatory here. It is parsed with a pattern that includes a time of day,
        // and a null date throws.
        val repaymentDate = summary.paymentDueDate?.parseLocalDate("yyyy-MM-dd'T'HH:mm:ss")
            ?: throw MissingParameterException("Missing paymentDueDate on accountSummary on repayment scenario")
        // boostPaymentGap is divided by 100 to go from pence to pounds. For example, 250 becomes
        // 2.5 pounds.
        return BillingCycle.Normal(
            summary.getApr(),
            due = repaymentDate,
            minimum = currentPaymentDue,
                    fullStatement = summary.lastStatementBalance?.let {
                        // A missing last statement balance becomes zero here, whereas the
                        // suggested-payments path throws for the same gap.
                        it.ofFloatPounds()
                    } ?: 0.ofPence(),
                    fullBalance = currentNonBillability,
            directDebit = (summary.directDebitAmount?.let {
                // A direct debit amount yields Monthly with that amount and the due date. Without
                // one, None still carries the due date.
                PaymentDueState.Monthly(
                    it.ofFloatPounds(),
                    repaymentDate
                )
            }
                ?: PaymentDueState.None(repaymentDate)),
            paymentState = resolvePaymentState(summary, currentNonBillability),
            boostedPayment = (summary.boostPaymentGap / 100f).ofFloatPounds(),
            recommendedExtraPayment = summary.recommendedExtraPayment.ofFloatPounds()
        )
    }

    //first cycle scenario doesn't have a last statement balance
    private fun buildFirstCycleScenario(
        summary: AccountSummary2,
        currentNonBillability: Money
    ): BillingCycle {
        // An unparseable or missing due date is passed on as null
        val paymentDueDate = try {
            // Unlike the other paths, this one tolerates a bad date. A null or mismatched string
            // throws inside parse and is turned into null, so the cycle is still built.
            LocalDate.parse(summary.paymentDueDate, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))
        } catch (e: Exception) {
            null
        }
        // A first cycle has no statement yet, so minimum and fullStatement are fixed at zero and
        // no boost or extra payment is set.
        return BillingCycle.FirstCycle(
            summary.getApr(),
            minimum = 0.ofPence(),
            fullStatement = 0.ofPence(),
            fullBalance = currentNonBillability,
            directDebit = (summary.directDebitAmount?.let {
                // The due date handed to Monthly or None here may be null.
                PaymentDueState.Monthly(
                    (
                        it
                    ).ofFloatPounds(),
                    paymentDueDate
                )
            }
                ?: PaymentDueState.None(paymentDueDate)),
            paymentState = resolvePaymentState(summary, currentNonBillability)
        )
    }

    private fun buildPaymentScenario(summary: AccountSummary2, currentPaymentDue: Money, currentNonBillability : Money) : BillingCycle {
        // Only the list's emptiness is checked. The branch below dispatches on
        // suggestedPaymentsSummary, a separate property.
        if (summary.suggestedPayments.isEmpty())
            throw MissingParameterException("Empty suggestedPayments from accountSummary on collections scenario")

        val suggestedPayment = summary.suggestedPaymentsSummary
        // The due date is mandatory on this path, the same as on the regular path.
        val paymentDueDate = summary.paymentDueDate?.parseLocalDate("yyyy-MM-dd'T'HH:mm:ss") ?: throw MissingParameterException("Missing paymentDueDate on accountSummary on collections scenario")
        // Every DueCycle branch shares this direct-debit state. The fallback Normal branch builds
        // an equal value itself.
        val paymentDueState = summary.directDebitAmount?.let {
            PaymentDueState.Monthly(
                it.ofFloatPounds(),
                paymentDueDate
            )
        }
            ?: PaymentDueState.None(paymentDueDate)

        // Each SuggestedPayments type maps to one DueCycle subtype. Every branch requires
        // lastStatementBalance and throws if it is absent. An unmatched type falls back to a
        // Normal cycle with boost and extra payment, throwing a message-less IllegalStateException
        // if the statement balance is missing.
        return when (suggestedPayment) {
            is SuggestedPayments.PastDue -> BillingCycle.DueCycle.Overdue(
                summary.getApr(),
                due = paymentDueDate,
                clearOverdue = suggestedPayment.pastDue.ofFloatPounds(),
                minimum = currentPaymentDue,
                fullStatement = summary.lastStatementBalance?.run { this.ofFloatPounds() }
                    ?: throw MissingParameterException("Missing totalAmountDue from account summary"),
                fullBalance = currentNonBillability,
                directDebit = paymentDueState,
                paymentState = resolvePaymentState(summary, currentNonBillability)
            )
            is SuggestedPayments.OverlimitAndPastDue -> BillingCycle.DueCycle.OverCreditLimitAndOverdue(
                summary.getApr(),
                due = paymentDueDate,
                clearCreditLimit = suggestedPayment.overlimit.ofFloatPounds(),
                clearOverdue = suggestedPayment.pastDue.ofFloatPounds(),
                clearOverdueAndCreditLimit = suggestedPayment.overlimitAndPastDue.ofFloatPounds(),
                suggestedPayment = suggestedPayment.suggested.ofFloatPounds(),
                minimum = currentPaymentDue,
                fullStatement = summary.lastStatementBalance?.run { this.ofFloatPounds() }
                    ?: throw MissingParameterException("Missing totalAmountDue from account summary"),
                fullBalance = currentNonBillability,
                directDebit = paymentDueState,
                paymentState = resolvePaymentState(summary, currentNonBillability)
            )
            is SuggestedPayments.Arrears -> BillingCycle.DueCycle.Arrears(
                summary.getApr(),
                due = paymentDueDate,
                clearArrears = suggestedPayment.arrears.ofFloatPounds(),
                minimum = currentPaymentDue,
                suggestedPayment = suggestedPayment.suggested.ofFloatPounds(),
                fullStatement = summary.lastStatementBalance?.run { this.ofFloatPounds() }
                    ?: throw MissingParameterException("Missing totalAmountDue from account summary"),
                fullBalance = currentNonBillability,
                directDebit = paymentDueState,
                paymentState = resolvePaymentState(summary, currentNonBillability)
            )
            is SuggestedPayments.OverlimitAndArrears -> BillingCycle.DueCycle.OverCreditLimitAndArrears(
                summary.getApr(),
                due = paymentDueDate,
                clearCreditLimit = suggestedPayment.overlimit.ofFloatPounds(),
                clearArrears = suggestedPayment.arrears.ofFloatPounds(),
                clearArrearsAndCreditLimit = suggestedPayment.overlimitAndArrears.ofFloatPounds(),
                suggestedPayment = suggestedPayment.suggested.ofFloatPounds(),
                minimum = currentPaymentDue,
                fullStatement = summary.lastStatementBalance?.run { this.ofFloatPounds() }
                    ?: throw MissingParameterException("Missing totalAmountDue from account summary"),
                fullBalance = currentNonBillability,
                directDebit = paymentDueState,
                paymentState = resolvePaymentState(summary, currentNonBillability)
            )
            is SuggestedPayments.PaymentPlan -> BillingCycle.DueCycle.PaymentPlan(
                summary.getApr(),
                due = paymentDueDate,
                planAmount = suggestedPayment.planAmount.ofFloatPounds(),
                minimum = currentPaymentDue,
                fullStatement = summary.lastStatementBalance?.run { this.ofFloatPounds() }
                    ?: throw MissingParameterException("Missing totalAmountDue from account summary"),
                fullBalance = currentNonBillability,
                directDebit = paymentDueState,
                paymentState = resolvePaymentState(summary, currentNonBillability)
            )
            else -> BillingCycle.Normal(
                summary.getApr(),
                due = paymentDueDate,
                minimum = currentPaymentDue,
                fullStatement = summary.lastStatementBalance?.run { this.ofFloatPounds() }
                    ?: throw IllegalStateException(),
                fullBalance = currentNonBillability,
                directDebit = (summary.directDebitAmount?.let {
                    // Same construction as paymentDueState above.
                    PaymentDueState.Monthly(
                        it.ofFloatPounds(),
                        paymentDueDate
                    )
                }
                    ?: PaymentDueState.None(paymentDueDate)),
                paymentState = resolvePaymentState(summary, currentNonBillability),
                boostedPayment = (summary.boostPaymentGap / 100f).ofFloatPounds(),
                recommendedExtraPayment = summary.recommendedExtraPayment.ofFloatPounds()
            )
        }
    }

    // Derives the overall payment state from the summary flags and the remaining balance
    private fun resolvePaymentState(billingCycle: AccountSummary2, currentNonBillability: Money): PaymentState {
        // The check is strictly greater than zero pence, so a zero or negative balance counts as
        // fully paid.
        val hasBalance = 0.ofPence() < currentNonBillability
        // Order decides the result. A suggested-payments summary means BEHIND before anything
        // else. Without a balance, the state splits on direct debit. FIRST_CYCLE is reached only
        // when a balance remains. For example, a last statement balance of 0.00 with 5 pounds
        // outstanding gives STATEMENT_PAID_WITH_REMAINING_BALANCE.
        return when {
            billingCycle.getHasSuggestedPaymentsSummary() -> PaymentState.BEHIND
            !hasBalance && billingCycle.getHasDirectDebitAmount() -> PaymentState.FULLY_PAID_WITH_DIRECT_DEBIT
            !hasBalance && !billingCycle.getHasDirectDebitAmount() -> PaymentState.FULLY_PAID_WITH_NO_DIRECT_DEBIT
            billingCycle.getHasNoLastStatementBalance() -> PaymentState.FIRST_CYCLE
            // A statement balance under one penny counts as paid, which absorbs float rounding
            // residue.
            billingCycle.lastStatementBalance?.run { this < 0.01f } == true && hasBalance -> PaymentState.STATEMENT_PAID_WITH_REMAINING_BALANCE
            billingCycle.lastStatementBalance?.run { this < 0.01f } == true -> PaymentState.STATEMENT_PART_PAID
            else -> PaymentState.NO_PAYMENT
        }
    }
}
