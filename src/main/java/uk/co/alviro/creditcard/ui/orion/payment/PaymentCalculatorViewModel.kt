/*
 * Drives a repayment calculator screen by loading an account summary, turning the repayment info
 * for it into a payment view state with a preselected amount and its interest, and then
 * reclassifying that state each time the user picks another amount. The private viewState field
 * and stateLiveData always change together through setViewState, and the slider, edit and
 * adjustability methods read the field synchronously. getAccountSummary has to run first: until it
 * stores a summary and a PaymentViewState is showing, selection changes do nothing.
 * getSliderPaymentAmount turns a slider percent into a snapped amount, using anchor amounts chosen
 * by the kind of state showing.
 */
package uk.co.alviro.creditcard.ui.orion.payment

import account.AccountSummary2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.math.BigDecimal
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.threeten.bp.ZonedDateTime
import reporting.ErrorReporting
import uk.co.alviro.creditcard.base.ConsumableEvent
import uk.co.alviro.creditcard.bip.usecase.CalculateInterestUseCase
import uk.co.alviro.creditcard.bip.usecase.GetAccountSummaryUseCase
import uk.co.alviro.creditcard.bip.usecase.Interest
import uk.co.alviro.creditcard.bip.usecase.InterestItem
import uk.co.alviro.creditcard.bip.usecase.GetRepaymentInfoUseCase
import uk.co.alviro.creditcard.core.base.Money
import uk.co.alviro.creditcard.core.base.ofDoublePounds
import uk.co.alviro.creditcard.core.base.ofPence
import uk.co.alviro.creditcard.core.repo.BillingCycle
import uk.co.alviro.creditcard.core.repo.PaymentDueState
import uk.co.alviro.creditcard.core.repo.PaymentState
import uk.co.alviro.creditcard.core.repo.isBehindOrOnPaymentPlan
import uk.co.alviro.creditcard.core.repo.isFirstCycle
import uk.co.alviro.creditcard.core.repo.isSettled
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.coerceAtLeastMinimum
import uk.co.alviro.creditcard.core.utils.formatTwoDecimals
import uk.co.alviro.creditcard.core.utils.zeroMoney
import uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorViewModel.ViewState.PaymentViewState

/**
 * Gets its data only through the three injected use cases and sends every caught exception to
 * errorReporting before it turns that exception into an Error state.
 */
class PaymentCalculatorViewModel(
    private val getRepaymentInfoUseCase: GetRepaymentInfoUseCase,
    private val calculateInterestUseCase: CalculateInterestUseCase,
    private val getAccountSummaryUseCase: GetAccountSummaryUseCase,
    private val errorReporting: ErrorReporting,
) : BaseViewModel() {
    /**
     * Holds the coroutine for the latest selection. onSelectedPaymentChanged cancels it before
     * starting another, so a slow earlier calculation cannot publish over a newer one.
     */
    private var paymentJob: Job? = null
    /**
     * Stays null until getAccountSummary succeeds. While it is null, onSelectedPaymentChanged
     * returns without launching any work.
     */
    private var accountSummary: AccountSummary2? = null
    val stateLiveData = MutableLiveData<ViewState>()
    /**
     * Copy of the state last sent to stateLiveData. The slider, edit and isAdjustable methods read
     * it directly instead of the LiveData value.
     */
    private var viewState: ViewState = ViewState.Initial
    /**
     * Filled with the summary's todaysDate in getAccountSummary. footerTextLiveData gets
     * paymentDueDate at the same point.
     */
    val headerTextLiveData = MutableLiveData<String>()
    val footerTextLiveData = MutableLiveData<String>()

    /**
     * Recomputes interest for the chosen amount, classifies that amount against the state already
     * showing, and publishes the result. The earlier job is cancelled first even when no summary
     * exists yet.
     */
    fun onSelectedPaymentChanged(selectedPayment: Money) {
        try {
            paymentJob?.cancel()
        } catch (e: Exception) {
            errorReporting.report(e)
        }

        // With no summary loaded the method stops here, after the earlier job has been cancelled,
        // so nothing is recalculated.
        val summary = accountSummary ?: return
        paymentJob = viewModelScope.launch {
            // A payment state must already be showing. From Initial or Error the launched
            // coroutine returns early, and no state is set.
            val prevState = viewState as? PaymentViewState ?: return@launch
            // Interest comes from the whole account summary and the new amount, and it is computed
            // before the type is chosen so that both go into the new state together.
            val interest = calculateInterestUseCase.calculateInterest(summary, selectedPayment)
            // Throws if this job was cancelled while interest was being calculated, so a stale
            // selection never reaches setViewState.
            ensureActive()
            // The conditions are tested from top to bottom and the first true one picks the type,
            // so a change in their order changes the result. The same DueCycle class is checked
            // with false and then true, and the flag swaps the mapping: range checks give LIMIT
            // for false and OVERDUE or ARREARS for true, while minimum checks give OVERDUE or
            // ARREARS for false and LIMIT for true.
            val viewState: PaymentViewState = when {
                prevState.isBelowOfferLimit(selectedPayment) -> ViewState.PaymentType.BELOW_MIN
                prevState.isBelowFirstThreshold(selectedPayment) -> ViewState.PaymentType.LIMIT
                prevState.isBelowRangeLimit(
                    selectedPayment,
                    BillingCycle.DueCycle.OverCreditLimitAndOverdue::class,
                    false
                ) -> ViewState.PaymentType.LIMIT

                prevState.isBelowRangeLimit(
                    selectedPayment,
                    BillingCycle.DueCycle.OverCreditLimitAndArrears::class,
                    false
                ) -> ViewState.PaymentType.LIMIT

                prevState.isBelowRangeLimit(
                    selectedPayment,
                    BillingCycle.DueCycle.OverCreditLimitAndOverdue::class,
                    true
                ) -> ViewState.PaymentType.OVERDUE

                prevState.isBelowRangeLimit(
                    selectedPayment,
                    BillingCycle.DueCycle.OverCreditLimitAndArrears::class,
                    true
                ) -> ViewState.PaymentType.ARREARS

                prevState.isBelowMinimumForType(
                    selectedPayment,
                    BillingCycle.DueCycle.OverCreditLimitAndOverdue::class,
                    false
                ) -> ViewState.PaymentType.OVERDUE

                prevState.isBelowMinimumForType(
                    selectedPayment,
                    BillingCycle.DueCycle.OverCreditLimitAndArrears::class,
                    false
                ) -> ViewState.PaymentType.ARREARS

                prevState.isBelowMinimumForType(
                    selectedPayment,
                    BillingCycle.DueCycle.OverCreditLimitAndOverdue::class,
                    true
                ) -> ViewState.PaymentType.LIMIT

                prevState.isBelowMinimumForType(
                    selectedPayment,
                    BillingCycle.DueCycle.OverCreditLimitAndArrears::class,
                    true
                ) -> ViewState.PaymentType.LIMIT

                prevState.isWithinEligibleRange(
                    selectedPayment,
                    BillingCycle.DueCycle.OverCreditLimitAndOverdue::class
                ) -> ViewState.PaymentType.OVERDUE_AND_LIMIT

                prevState.isWithinEligibleRange(
                    selectedPayment,
                    BillingCycle.DueCycle.OverCreditLimitAndArrears::class
                ) -> ViewState.PaymentType.ARREARS_AND_LIMIT

                prevState.isWithinEligibleRange(
                    selectedPayment,
                    BillingCycle.DueCycle.Arrears::class
                ) -> ViewState.PaymentType.ARREARS

                // SUGGESTED can be picked here or later by matchesPreviousPayment, so two separate
                // conditions lead to the same type.
                prevState.isBelowThreshold(selectedPayment) -> ViewState.PaymentType.SUGGESTED
                prevState.matchesPaymentMaximum(
                    selectedPayment
                ) -> ViewState.PaymentType.MIN

                prevState.matchesPaymentRange(
                    selectedPayment
                ) -> ViewState.PaymentType.RECOMMENDED

                prevState.isBelowCurrentPlanMinimum(
                    selectedPayment
                ) -> ViewState.PaymentType.ABOVE_MIN

                prevState.matchesPreviousPayment(
                    selectedPayment
                ) -> ViewState.PaymentType.SUGGESTED

                prevState.isBelowUpperLimit(
                    selectedPayment
                ) -> ViewState.PaymentType.ABOVE_SUGGESTED

                prevState.matchesPaymentMinimum(
                    selectedPayment
                ) -> ViewState.PaymentType.FULL_STATEMENT

                prevState.isBelowMinimum(
                    selectedPayment
                ) -> ViewState.PaymentType.ABOVE_FULL_STATEMENT

                // If no condition matches, the IllegalArgumentException below carries the previous
                // state's text and nothing in this coroutine catches it.
                prevState.matchesCurrentPayment(
                    selectedPayment
                ) -> ViewState.PaymentType.ALL

                else -> throw IllegalArgumentException(prevState.toString())
            }.let { paymentType ->
                prevState.withSelectedPayment(
                    selectedPayment,
                    paymentType,
                    interest.amount,
                    interest.over12Months
                )
            }
            // Writes the local result, which shadows the field of the same name, into both the
            // field and the LiveData.
            setViewState(viewState)
        }
    }

    /**
     * Every state change goes through here, so the field and stateLiveData never disagree.
     * LiveData.value must be set on the main thread, and the callers run in viewModelScope, whose
     * dispatcher is the main one.
     */
    private fun setViewState(viewState: ViewState) {
        this.viewState = viewState
        stateLiveData.value = viewState
    }

    /**
     * Picks the amount that starts selected for a billing cycle, computes its interest and wraps
     * both in a view state. Any exception on the way, including a failed cast, becomes a reported
     * Error state.
     */
    private fun buildState(repayment: BillingCycle): ViewState {
        return try {
            val amount = when {
                // A first cycle always starts at zero.
                repayment is BillingCycle.FirstCycle -> zeroMoney()
                // Settled and part-paid cycles are checked before anything else. For a Normal
                // cycle they start at the full balance, and for other cycle types at zero.
                repayment.paymentState.isSettled || repayment.paymentState == PaymentState.STATEMENT_PART_PAID -> {
                    when (repayment) {
                        is BillingCycle.Normal -> repayment.fullBalance
                        else -> zeroMoney()
                    }
                }

                // Casts to DueCycle. If the cycle is some other type, the cast throws and the
                // catch below returns Error.
                repayment.paymentState.isBehindOrOnPaymentPlan -> (repayment as BillingCycle.DueCycle).suggestedPayment
                else -> when (repayment) {
                    is BillingCycle.Normal -> {
                        // Whatever coerceAtLeastMinimum gives is clamped into the range from
                        // minimum to fullStatement. For example, with minimum £25 and statement
                        // £200, a result of £10 becomes £25 and a result of £250 becomes £200.
                        var payment = coerceAtLeastMinimum(repayment.boostedPayment, repayment.fullStatement)
                        if (payment < repayment.minimum) payment = repayment.minimum
                        if (payment > repayment.fullStatement) payment = repayment.fullStatement
                        payment
                    }

                    else -> repayment.fullStatement
                }
            }
            // The interest is worked out for the same amount that becomes selectedPayment, so the
            // two values shown agree.
            val interestModel = calculateInterestUseCase.computeInterest(amount, repayment)
            buildPaymentViewState(
                repayment = repayment,
                selectedPayment = amount,
                interestInfo = interestModel
            )
        } catch (e: Exception) {
            // Reported here and returned as a value, so getPaymentState's own catch does not
            // report it a second time.
            errorReporting.report(e)
            ViewState.Error(e)
        }
    }


    /**
     * Chooses one of the four PaymentViewState variants from the payment state, tested in this
     * order: first cycle, settled, behind or on a plan, then the rest. It fills in the due dates,
     * direct debit and interest shared by all of them.
     */
    private fun buildPaymentViewState(
        repayment: BillingCycle,
        selectedPayment: Money,
        interestInfo: Interest,
    ): PaymentViewState {
        // A DueCycle always has a due date. A Normal cycle's date may be null, and any other cycle
        // gets none.
        val paymentDue = when (repayment) {
            is BillingCycle.DueCycle -> PaymentDateUtils.toZonedDateTime(repayment.due)
            is BillingCycle.Normal -> repayment.due?.let { PaymentDateUtils.toZonedDateTime(it) }
            else -> null
        }
        // Only a monthly direct debit supplies an amount and date. Any other kind leaves both
        // null.
        val directDebitDueState = repayment.directDebit as? PaymentDueState.Monthly
        val directDebitAmount = directDebitDueState?.amount
        val directDebitDate = directDebitDueState?.date?.let { PaymentDateUtils.toZonedDateTime(it) }
        // Only a Normal cycle has a boosted payment to resolve. For other cycles the selected
        // amount is reused.
        val statementPayment = if (repayment is BillingCycle.Normal) {
            resolveStatementAmount(repayment)
        } else {
            selectedPayment
        }
        // Each flag starts false. The enable methods later swap in a true event for the one they
        // concern.
        val editDirectDebit = ConsumableEvent(false)
        val makePayment = ConsumableEvent(false)
        val editPaymentPlan = ConsumableEvent(false)
        return when {
            // This tests the payment state's isFirstCycle, while buildState tests the cycle's
            // type, so the two decide separately.
            repayment.paymentState.isFirstCycle -> PaymentViewState.FirstCycle(
                selectedPayment = selectedPayment,
                selectedPaymentType = ViewState.PaymentType.FIRST_CYCLE,
                paymentDue = paymentDue,
                fullBalanceAmount = repayment.fullBalance,
                directDebitAmount = directDebitAmount,
                directDebitDate = directDebitDate,
                interest = interestInfo.amount,
                interestOver12Months = interestInfo.over12Months,
                editDirectDebit = editDirectDebit,
                makePayment = makePayment,
                editPaymentPlan = editPaymentPlan,
                paymentState = repayment.paymentState
            )

            // A settled statement opens with the type ABOVE_FULL_STATEMENT, and its boost amount
            // comes from statementPayment.
            repayment.paymentState.isSettled -> PaymentViewState.StatementPaid(
                selectedPayment = selectedPayment,
                selectedPaymentType = ViewState.PaymentType.ABOVE_FULL_STATEMENT,
                paymentDue = paymentDue,
                boostPaymentAmount = statementPayment,
                fullBalanceAmount = repayment.fullBalance,
                directDebitAmount = directDebitAmount,
                directDebitDate = directDebitDate,
                interest = interestInfo.amount,
                interestOver12Months = interestInfo.over12Months,
                editDirectDebit = editDirectDebit,
                makePayment = makePayment,
                editPaymentPlan = editPaymentPlan,
                paymentState = repayment.paymentState
            )

            // The cast repeats the one in buildState, and its due date is passed without a null
            // check because a DueCycle always has one. The cycle is kept whole so the slider can
            // read its amounts.
            repayment.paymentState.isBehindOrOnPaymentPlan -> PaymentViewState.Collections(
                selectedPayment = selectedPayment,
                selectedPaymentType = ViewState.PaymentType.SUGGESTED,
                paymentDue = PaymentDateUtils.toZonedDateTime((repayment as BillingCycle.DueCycle).due),
                repayment = repayment,
                directDebitAmount = directDebitAmount,
                directDebitDate = directDebitDate,
                interest = interestInfo.amount,
                interestOver12Months = interestInfo.over12Months,
                editDirectDebit = editDirectDebit,
                makePayment = makePayment,
                editPaymentPlan = editPaymentPlan,
                paymentState = repayment.paymentState
            )

            else -> PaymentViewState.StatementNotPaid(
                selectedPayment = selectedPayment,
                selectedPaymentType = when (repayment.paymentState) {
                    // A part-paid state that reaches this branch opens as ABOVE_MIN, and any other
                    // unpaid state opens as SUGGESTED.
                    PaymentState.STATEMENT_PART_PAID -> ViewState.PaymentType.ABOVE_MIN
                    else -> ViewState.PaymentType.SUGGESTED
                },
                paymentDue = paymentDue,
                minimumPaymentAmount = repayment.minimum,
                boostPaymentAmount = statementPayment,
                recommendedExtraPaymentAmount = if (repayment is BillingCycle.Normal) resolveRecommendedAmount(
                    repayment
                ) else null,
                fullStatementAmount = repayment.fullStatement,
                fullBalanceAmount = repayment.fullBalance,
                directDebitAmount = directDebitAmount,
                directDebitDate = directDebitDate,
                interest = interestInfo.amount,
                interestOver12Months = interestInfo.over12Months,
                editDirectDebit = editDirectDebit,
                makePayment = makePayment,
                editPaymentPlan = editPaymentPlan,
                paymentState = repayment.paymentState
            )
        }
    }

    /**
     * Returns the boosted payment, or zero when it is missing or larger than the full statement.
     * For example, with a statement of £200, a boost of £50 stays £50 and a boost of £300 becomes
     * zero.
     */
    private fun resolveStatementAmount(repay: BillingCycle.Normal): Money {
        val due = repay.boostedPayment ?: 0.ofPence()
        val payment = if (due > repay.fullStatement) 0.ofPence() else due
        return payment
    }

    /**
     * Returns the recommended extra payment, or zero when it is missing, equals the boosted
     * payment or exceeds the full statement. A zero here drops the recommended stop from the
     * slider, because it is never above a non-negative minimum.
     */
    private fun resolveRecommendedAmount(repay: BillingCycle.Normal): Money {
        var recommended = repay.recommendedExtraPayment ?: 0.ofPence()
        if (recommended == repay.boostedPayment) recommended = 0.ofPence()
        else if (recommended > repay.fullStatement) recommended = 0.ofPence()
        return recommended
    }

    /**
     * Does nothing unless a payment state is showing. Otherwise it republishes that state with a
     * true makePayment event.
     */
    fun enableMakePayment() {
        (viewState as? PaymentViewState)
            ?.let { state -> state.withEditFlags(makePayment = ConsumableEvent(true)) }
            ?.also { setViewState(it) }
    }

    /**
     * Works like enableMakePayment, but for the editPaymentPlan event.
     */
    fun enableEditPaymentPlan() {
        (viewState as? PaymentViewState)
            ?.let { state -> state.withEditFlags(editPaymentPlan = ConsumableEvent(true)) }
            ?.also { setViewState(it) }
    }

    /**
     * Works like enableMakePayment, but for the editDirectDebit event.
     */
    fun enableDirectDebitEdit() {
        (viewState as? PaymentViewState)
            ?.let { state -> state.withEditFlags(editDirectDebit = ConsumableEvent(true)) }
            ?.also { setViewState(it) }
    }

    /**
     * Starts the screen by loading the summary, storing it for later selections, filling the
     * header and footer texts, and building the payment state. Any failure on the way publishes
     * Error.
     */
    fun getAccountSummary() {
        viewModelScope.launch {
            try {
                val summary = getAccountSummaryUseCase.execute(false)
                // Stored before the payment state is built, so selection changes can go ahead as
                // soon as a PaymentViewState is published.
                accountSummary = summary
                headerTextLiveData.value = summary.todaysDate
                footerTextLiveData.value = summary.paymentDueDate
                getPaymentState(summary)
            } catch (e: Exception) {
                errorReporting.report(e)
                setViewState(ViewState.Error(e))
            }
        }
    }


    /**
     * Fetches repayment info for the summary and publishes either the built state or a reported
     * Error. Failures inside buildState come back already turned into Error.
     */
    private suspend fun getPaymentState(params: AccountSummary2) {
        setViewState(
            try {
                getRepaymentInfoUseCase.execute(params)
                    .let(::buildState)
            } catch (e: Exception) {
                errorReporting.report(e)
                ViewState.Error(e)
            }
        )
    }

    /**
     * Initial shows until loading finishes, and Error carries the exception that stopped it. Only
     * the PaymentViewState variants support selection, slider mapping, edit events and adjustment.
     */
    sealed class ViewState {
        object Initial : ViewState()
        data class Error(val error: Exception) : ViewState()
        sealed class PaymentViewState : ViewState() {
            abstract val selectedPayment: Money
            abstract val selectedPaymentType: PaymentType
            abstract val paymentDue: ZonedDateTime?
            abstract val interest: Money
            /**
             * Holds the 12-month interest figure produced together with interest for the same
             * selected amount.
             */
            abstract val interestOver12Months: InterestItem
            abstract val fullBalanceAmount: Money
            abstract val directDebitAmount: Money?
            abstract val editDirectDebit: ConsumableEvent<Boolean>
            abstract val makePayment: ConsumableEvent<Boolean>
            abstract val editPaymentPlan: ConsumableEvent<Boolean>
            abstract val paymentState: PaymentState

            /**
             * Used when the payment state reports a first cycle. Its slider scales linearly over
             * the full balance.
             */
            data class FirstCycle(
                override val selectedPayment: Money,
                override val selectedPaymentType: PaymentType,
                override val paymentDue: ZonedDateTime?,
                override val fullBalanceAmount: Money,
                override val directDebitAmount: Money?,
                val directDebitDate: ZonedDateTime?,
                override val interest: Money,
                override val interestOver12Months: InterestItem,
                override val editDirectDebit: ConsumableEvent<Boolean>,
                override val makePayment: ConsumableEvent<Boolean>,
                override val editPaymentPlan: ConsumableEvent<Boolean>,
                override val paymentState: PaymentState,
            ) : PaymentViewState()

            /**
             * Used for settled statements. Its slider runs from zero to the full balance.
             */
            data class StatementPaid(
                override val selectedPayment: Money,
                override val selectedPaymentType: PaymentType,
                override val paymentDue: ZonedDateTime?,
                val boostPaymentAmount: Money,
                override val fullBalanceAmount: Money,
                override val directDebitAmount: Money?,
                val directDebitDate: ZonedDateTime?,
                override val interest: Money,
                override val interestOver12Months: InterestItem,
                override val editDirectDebit: ConsumableEvent<Boolean>,
                override val makePayment: ConsumableEvent<Boolean>,
                override val editPaymentPlan: ConsumableEvent<Boolean>,
                override val paymentState: PaymentState,
            ) : PaymentViewState()

            /**
             * Used for the remaining unpaid states. Its minimum, recommended, boost, statement and
             * balance amounts become the slider's stops.
             */
            data class StatementNotPaid(
                override val selectedPayment: Money,
                override val selectedPaymentType: PaymentType,
                override val paymentDue: ZonedDateTime?,
                val minimumPaymentAmount: Money,
                val boostPaymentAmount: Money,
                val recommendedExtraPaymentAmount: Money?,
                val fullStatementAmount: Money,
                override val fullBalanceAmount: Money,
                override val directDebitAmount: Money?,
                val directDebitDate: ZonedDateTime?,
                override val interest: Money,
                override val interestOver12Months: InterestItem,
                override val editDirectDebit: ConsumableEvent<Boolean>,
                override val makePayment: ConsumableEvent<Boolean>,
                override val editPaymentPlan: ConsumableEvent<Boolean>,
                override val paymentState: PaymentState,
            ) : PaymentViewState()

            /**
             * Used for states that are behind or on a payment plan. It keeps the DueCycle so the
             * slider can pick anchors by the cycle's subtype.
             */
            data class Collections(
                override val selectedPayment: Money,
                override val selectedPaymentType: PaymentType,
                override val paymentDue: ZonedDateTime,
                val repayment: BillingCycle.DueCycle,
                override val directDebitAmount: Money?,
                val directDebitDate: ZonedDateTime?,
                override val interest: Money,
                override val interestOver12Months: InterestItem,
                override val editDirectDebit: ConsumableEvent<Boolean>,
                override val makePayment: ConsumableEvent<Boolean>,
                override val editPaymentPlan: ConsumableEvent<Boolean>,
                override val paymentState: PaymentState,
            ) : PaymentViewState() {
                // Taken from the stored cycle rather than passed in, so it always matches
                // repayment.
                override val fullBalanceAmount = repayment.fullBalance
            }
        }

        /**
         * buildPaymentViewState assigns the opening types and onSelectedPaymentChanged assigns the
         * rest. isAdjustable treats part of this set as adjustable.
         */
        enum class PaymentType {
            FIRST_CYCLE,
            BELOW_PLAN_AMOUNT,
            LIMIT,
            OVERDUE,
            ARREARS,
            OVERDUE_AND_LIMIT,
            ARREARS_AND_LIMIT,
            PLAN_AMOUNT,
            BELOW_MIN,
            MIN,
            ABOVE_MIN,
            RECOMMENDED,
            SUGGESTED,
            ABOVE_SUGGESTED,
            FULL_STATEMENT,
            ABOVE_FULL_STATEMENT,
            ALL,
            UNKNOWN,
        }
    }

    /**
     * Maps a slider percent to an amount for the state now showing, by interpolating between
     * anchor amounts and then snapping the result. A non-payment state throws through error().
     */
    fun getSliderPaymentAmount(percent: Int): Money {
        return when (val viewState = viewState) {
            is PaymentViewState.StatementNotPaid -> {
                // The stops in PaymentSliderView.stopsFull are given out by role, minimum to first
                // and balance to fifth, whichever anchors are kept.
                val steps = PaymentSliderView.stopsFull
                val recommended = viewState.recommendedExtraPaymentAmount
                val stepAmounts = arrayListOf<Pair<Money, BigDecimal>>()
                val allowedAmounts = mutableListOf<Money>()
                //Add steps
                with(viewState) {
                    // The anchors are added in ascending roles. Recommended and boost are kept
                    // only if above the minimum, and the balance only if above the statement. For
                    // example, a minimum of £25, no recommendation, a boost of zero, a statement
                    // of £200 and a balance of £500 give three anchors: £25, £200 and £500.
                    if (minimumPaymentAmount >= zeroMoney()) {
                        stepAmounts.add(minimumPaymentAmount to BigDecimal(steps.first.toString()))
                        allowedAmounts.add(minimumPaymentAmount)
                    }
                    if (recommended != null && recommended > minimumPaymentAmount) {
                        stepAmounts.add(recommended to BigDecimal(steps.second.toString()))
                        allowedAmounts.add(recommended)
                    }
                    if (boostPaymentAmount > minimumPaymentAmount) {
                        stepAmounts.add(boostPaymentAmount to BigDecimal(steps.third.toString()))
                        allowedAmounts.add(boostPaymentAmount)
                    }
                    stepAmounts.add(fullStatementAmount to BigDecimal(steps.fourth.toString()))
                    allowedAmounts.add(fullStatementAmount)
                    if (fullBalanceAmount > fullStatementAmount) {
                        stepAmounts.add(fullBalanceAmount to BigDecimal(steps.fifth.toString()))
                        allowedAmounts.add(fullBalanceAmount)
                    }
                }
                //Calculate the amount
                val calculator = PiecewiseCalculator(viewState.fullBalanceAmount)
                // The percent goes through the kept anchors to give a raw amount.
                // GenericPaymentSnapper then snaps it using the same anchors and the allowed
                // amounts.
                val target = calculator.amountForPercentSteps(BigDecimal.valueOf(percent.toLong()), stepAmounts)
                GenericPaymentSnapper(
                    calculator
                ).snap(target, stepAmounts, allowedAmounts)
            }

            is PaymentViewState.Collections -> {
                // Used as an expression with no else, so these five cases must cover every
                // DueCycle subtype, and the compiler checks that they do.
                when (val repayment = viewState.repayment) {
                    is BillingCycle.DueCycle.Overdue -> {
                        // An overdue cycle uses two anchors, the amount that clears the overdue
                        // and the full statement, placed on the thirdsRange stops.
                        val calculator = PaymentSlider(viewState.fullBalanceAmount)
                        val points = PaymentSliderView.thirdsRange
                        val amount = calculator.interpolate(
                            percent,
                            repayment.clearOverdue to points.first,
                            repayment.fullStatement to points.second,
                        )
                        val snapped = Stepped2PointPaymentSnapper(calculator).snapRepaymentOptionA(amount, repayment, points)
                        snapped
                    }

                    is BillingCycle.DueCycle.Arrears -> {
                        // An arrears cycle uses three anchors, clear arrears, suggested and full
                        // statement, placed on the quartiles stops.
                        val slider = PaymentBoundsCalculator(viewState.fullBalanceAmount)
                        val bounds = PaymentSliderView.quartiles
                        val raw = slider.amountFromPercent(
                            percent,
                            repayment.clearArrears to bounds.first,
                            repayment.suggestedPayment to bounds.second,
                            repayment.fullStatement to bounds.third
                        )
                        Stepped3PointPaymentSnapper(slider).snapRepaymentOption(raw, repayment, bounds)
                    }

                    is BillingCycle.DueCycle.PaymentPlan -> {
                        // A payment plan uses the suggested payment and the full statement as its
                        // two anchors.
                        val calculator = PaymentSlider(viewState.fullBalanceAmount)
                        val halves = PaymentSliderView.thirdsRange
                        val amount = calculator.interpolate(
                            percent,
                            repayment.suggestedPayment to halves.first,
                            repayment.fullStatement to halves.second,
                        )
                        Stepped2PointPaymentSnapper(calculator).snapRepaymentOptionB(amount, repayment, halves)
                    }

                    is BillingCycle.DueCycle.OverCreditLimitAndOverdue -> {
                        val slider = OverlimitPaymentCalculator(viewState.fullBalanceAmount)
                        val quartets = PaymentSliderView.evenStopsWeights
                        // The smaller of the credit-limit and overdue amounts takes the first stop
                        // and the larger the second, so the anchors ascend. For example, a limit
                        // of £120 and an overdue of £80 give £80 first and £120 second.
                        val limitSlot = if (repayment.clearCreditLimit < repayment.clearOverdue) repayment.clearCreditLimit else repayment.clearOverdue
                        val overdueSlot = if (repayment.clearCreditLimit > repayment.clearOverdue) repayment.clearCreditLimit else repayment.clearOverdue
                        val initial = slider.amountFromPercent(
                            percent,
                            limitSlot to quartets.first,
                            overdueSlot to quartets.second,
                            repayment.clearOverdueAndCreditLimit to quartets.third,
                            repayment.suggestedPayment to quartets.fourth,
                            repayment.fullStatement to quartets.fifth,
                        )
                        Stepped7PointPaymentSnapper(slider).snapRepaymentOptionB(initial, repayment, quartets)
                    }

                    is BillingCycle.DueCycle.OverCreditLimitAndArrears -> {
                        val slider = OverlimitPaymentCalculator(viewState.fullBalanceAmount)
                        val quartets = PaymentSliderView.evenStopsWeights
                        // Same ordering as the overdue case. With a limit of £50 and arrears of
                        // £90, £50 takes the first stop and £90 the second.
                        val limitSlot = if (repayment.clearCreditLimit < repayment.clearArrears) repayment.clearCreditLimit else repayment.clearArrears
                        val arrearsSlot = if (repayment.clearCreditLimit > repayment.clearArrears) repayment.clearCreditLimit else repayment.clearArrears
                        val initial = slider.amountFromPercent(
                            percent,
                            limitSlot to quartets.first,
                            arrearsSlot to quartets.second,
                            repayment.clearArrearsAndCreditLimit to quartets.third,
                            repayment.suggestedPayment to quartets.fourth,
                            repayment.fullStatement to quartets.fifth,
                        )
                        Stepped7PointPaymentSnapper(slider).snapRepaymentOptionA(initial, repayment, quartets)
                    }
                }
            }

            is PaymentViewState.StatementPaid -> {
                // A settled statement has just two anchors: zero at the first clearRange stop and
                // the full balance at the second.
                val amounts = PaymentSliderView.clearRange
                val stepAmounts = arrayListOf<Pair<Money, BigDecimal>>()
                val allowedAmounts = mutableListOf<Money>()
                //Add steps
                with(viewState) {
                    stepAmounts.add(zeroMoney() to BigDecimal(amounts.first.toString()))
                    allowedAmounts.add(zeroMoney())
                    stepAmounts.add(fullBalanceAmount to BigDecimal(amounts.second.toString()))
                    allowedAmounts.add(fullBalanceAmount)
                }
                //Calculate the amount
                val calculator = PiecewiseCalculator(viewState.fullBalanceAmount)
                val target = calculator.amountForPercentSteps(BigDecimal.valueOf(percent.toLong()), stepAmounts)
                GenericPaymentSnapper(
                    calculator
                ).snap(target, stepAmounts, allowedAmounts)
            }

            is PaymentViewState.FirstCycle -> {
                (percent / 100.0 * viewState.fullBalanceAmount.toPounds().toDouble()).formatTwoDecimals().toDouble().ofDoublePounds()
            }
            else -> error(viewState)
        }.let {
            // Whatever the branch gives, a negative result is raised to zero before it is
            // returned.
            if (it < zeroMoney()) zeroMoney()
            else it
        }
    }

    /**
     * True only when a payment state is showing and its type is one of those listed. Every other
     * type, and the Initial and Error states, give false.
     */
    fun isAdjustable(): Boolean {
        return when (val curState = viewState) {
            is PaymentViewState -> when (curState.selectedPaymentType) {
                ViewState.PaymentType.BELOW_PLAN_AMOUNT,
                ViewState.PaymentType.BELOW_MIN,
                ViewState.PaymentType.LIMIT,
                ViewState.PaymentType.OVERDUE,
                ViewState.PaymentType.ARREARS,
                ViewState.PaymentType.OVERDUE_AND_LIMIT,
                ViewState.PaymentType.ARREARS_AND_LIMIT,
                ViewState.PaymentType.SUGGESTED,
                ViewState.PaymentType.PLAN_AMOUNT,
                -> true

                else -> false
            }

            else -> false

        }
    }
}
