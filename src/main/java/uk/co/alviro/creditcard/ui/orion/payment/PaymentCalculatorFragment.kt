/*
 * Drives a payment calculator screen that turns view-model state into a slider, interest panels,
 * explanation text and a pay button, and sends the user's chosen amount back to the view model.
 * Amounts come from the slider listener or from the typed field via submitPaymentAmount, both
 * ending in viewModel.onSelectedPaymentChanged. The new state comes back through stateLiveData
 * into renderState. The fields viewState and suppressSliderEvents carry state between renders and
 * input callbacks, and PaymentResultCache holds slider amounts across callbacks. onAttach must
 * create the view model and onCreateView must inflate the binding before onViewCreated wires
 * listeners and initViews starts observing and fetching the account summary.
 */
package uk.co.alviro.creditcard.ui.orion.payment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.fd.accessplusecs.aqua.R
import app.ui.binding.PaymentCalculatorBinding
import app.entitlements.PermissionsProvider
import java.math.BigDecimal
import javax.inject.Inject
import kotlin.math.roundToInt
import app.logging.MultiLogger
import uk.co.alviro.creditcard.bip.fragment.BipBaseFragment
import uk.co.alviro.creditcard.bip.usecase.InterestItem
import uk.co.alviro.creditcard.core.base.*
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.repo.BillingCycle
import uk.co.alviro.creditcard.core.repo.PaymentState
import uk.co.alviro.creditcard.core.ui.base.NavLink
import uk.co.alviro.creditcard.core.utils.*
import uk.co.alviro.creditcard.feature_acquisition.utils.ErrorDialogHandler
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorViewModel.ViewState
import uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorViewModel.ViewState.PaymentViewState
import uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorViewModel.ViewState.PaymentType

/**
 * This feature is heavily configurable based on whether the payment features are being used in the context
 * of a first cycle, a collections cycle or after a statement has been paid.
 */
class PaymentCalculatorFragment : BipBaseFragment() {

    /**
     * Used only by navigateToPayments, and only when permissionsProvider allows payments in the
     * app; otherwise payment goes through a web link instead.
     */
    @Inject
    lateinit var navigator: AppNavigator

    /**
     * Decides in navigateToPayments between the in-app payments screen and the pay-by-card web
     * link, and supplies the faster-payments flag passed to that screen.
     */
    @Inject
    lateinit var permissionsProvider: PermissionsProvider

    /**
     * Assigned in onAttach; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: PaymentCalculatorViewModel

    // Set after an amount is typed in, so that the next slider callback is ignored.
    private var suppressSliderEvents = false

    /**
     * Last state handed to renderState, Initial included; null until the first render. Click and
     * slider listeners read it at event time and cast it to PaymentViewState or one of its
     * subtypes.
     */
    private var viewState: ViewState? = null

    /**
     * Submits the amount typed into paymentAmount, limited to the full balance and to at least 0.01,
     * then clears the field's focus.
     */
    private fun submitPaymentAmount() {
        // Floor for any submitted amount; an empty field submits exactly this value.
        val zeroPoundsAmount = BigDecimal("0.01").ofBigDecimalPounds()
        val amountAsString = binding.paymentCalculator.paymentAmount.text.toString()
        // The touch listener empties the field, so touching it and then leaving via back or Enter
        // without typing submits 0.01.
        val submittedAmount = if (amountAsString.isEmpty()) {
            zeroPoundsAmount
        } else {
            amountAsString.parse()
        }

        val currentBalance = (viewState as? PaymentViewState)?.fullBalanceAmount
        // The amount is capped at the full balance first, then floored at zeroPoundsAmount. With a
        // balance of 120.00, typing 150 gives 120.00, typing 40 gives 40.00, and typing 0 gives
        // 0.01. Outside a PaymentViewState state, currentBalance is null, so only the floor applies.
        val adjustedAmount = currentBalance
            ?.takeIf { balance -> balance < submittedAmount }
            ?: submittedAmount.takeIf { amount -> amount >= zeroPoundsAmount }
            ?: zeroPoundsAmount

        // Raised before the view model is told, so it is already set for the next slider callback;
        // the slider listener clears it on that callback and drops the value it carried.
        suppressSliderEvents = true
        viewModel.onSelectedPaymentChanged(adjustedAmount)
        // Clearing focus ends editing, so later renders can overwrite the field with the formatted
        // selected amount.
        binding.paymentCalculator.paymentAmount.clearFocus()
    }

    /**
     * Fills the explanation panel's 3 disclaimer and 10 assumption TextViews, each with a bullet;
     * called once at the end of onViewCreated.
     */
    private fun bindDisclaimerBullets() = with(binding.textExplanation) {
        setBulletText(tagCalculatorDisclaimerBulletPoint1, R.string.payment_interest_calculation_calculator_disclaimer_definition_point_1)
        setBulletText(tagCalculatorDisclaimerBulletPoint2, R.string.payment_interest_calculation_calculator_disclaimer_definition_point_2)
        setBulletText(tagCalculatorDisclaimerBulletPoint3, R.string.payment_interest_calculation_calculator_disclaimer_definition_point_3)

        setBulletText(tagCalculatorAssumptionBulletPoint1, R.string.payment_interest_calculation_calculator_assumption_point_1)
        setBulletText(tagCalculatorAssumptionBulletPoint2, R.string.payment_interest_calculation_calculator_assumption_point_2)
        setBulletText(tagCalculatorAssumptionBulletPoint3, R.string.payment_interest_calculation_calculator_assumption_point_3)
        setBulletText(tagCalculatorAssumptionBulletPoint4, R.string.payment_interest_calculation_calculator_assumption_point_4)
        setBulletText(tagCalculatorAssumptionBulletPoint5, R.string.payment_interest_calculation_calculator_assumption_point_5)
        setBulletText(tagCalculatorAssumptionBulletPoint6, R.string.payment_interest_calculation_calculator_assumption_point_6)
        setBulletText(tagCalculatorAssumptionBulletPoint7, R.string.payment_interest_calculation_calculator_assumption_point_7)
        setBulletText(tagCalculatorAssumptionBulletPoint8, R.string.payment_interest_calculation_calculator_assumption_point_8)
        setBulletText(tagCalculatorAssumptionBulletPoint9, R.string.payment_interest_calculation_calculator_assumption_point_9)
        setBulletText(tagCalculatorAssumptionBulletPoint10, R.string.payment_interest_calculation_calculator_assumption_point_10)

    }

    /**
     * Applies a bulleted paragraph style to a string resource and sets it on the given TextView.
     */
    private fun setBulletText(textView: TextView, @StringRes stringRes: Int) {
        val text = getString(stringRes)
        val spannable = SpannableString.valueOf(text)
        // The span covers only the first character, with a gap width of 20;
        // SpannableString.setSpan throws IndexOutOfBoundsException for an empty string, so each
        // resource must be non-empty.
        spannable.setSpan(BulletSpan(20), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = spannable
    }

    /**
     * Fills the title, duration and interest TextViews found by id inside one help-table row with
     * fixed string resources.
     */
    private fun bindTableRow(view: View, @StringRes title: Int, @StringRes duration: Int, @StringRes interest: Int) {
        view.findViewById<TextView>(R.id.text_table_title).setText(title)
        view.findViewById<TextView>(R.id.text_years_months).setText(duration)
        view.findViewById<TextView>(R.id.text_amount).setText(interest)
    }

    /**
     * Stores the state, then applies it to every part of the calculator. An Initial state only
     * hides the keyboard and leaves the views from the previous render as they were. Visibility
     * flags start from the cycle type and are then cleared by zero interest, below-offer-limit or
     * default selections.
     */
    private fun renderState(newViewState: ViewState) {
        val calculator = binding.paymentCalculator
        // The previous state is kept so the below-minimum vibration is skipped on the first PaymentViewState
        // render.
        val oldViewState = viewState
        viewState = newViewState
        // Most renders don't want the keyboard displayed.
        calculator.headerView.hideKeyboard()

        // Nothing to render
        val viewState = newViewState as? PaymentViewState ?: return

        // A null due date sets the subtitle text to null, leaving it empty.
        calculator.subtitle.text = viewState.paymentDue?.let { dueDate ->
            getString(R.string.payment_payment_due_format, dueDate.formatDayMonth())
        }

        // Replaces whatever the user typed with the view model's selected amount, so the field
        // always shows the amount actually applied, such as 0.01 after an empty submission.
        calculator.paymentAmount.setText(viewState.selectedPayment.toPounds().formatCurrencyWithSmallDecimals())

        // Must run before the visibility logic below, because it sets the explanation text and the
        // read-more listener that this render relies on.
        bindExplanation(viewState)

        // Controls currentInterestContainer; of the four cycle types, only StatementNotPaid leaves
        // it true, and later checks can still clear it.
        var showNormalInterest = true

        // Set the current seek bar and update the seek bar header state.
        when (viewState) {
            is PaymentViewState.FirstCycle -> {
                calculator.paymentSeekBar.showSliderState(viewState)
                calculator.subtitle.setGone()
                showNormalInterest = false
            }
            is PaymentViewState.StatementPaid -> {
                calculator.paymentSeekBar.showRepaymentState(viewState)
                calculator.subtitle.setGone()
                showNormalInterest = false
            }
            is PaymentViewState.StatementNotPaid -> {
                calculator.paymentSeekBar.showBoostState(viewState)
                calculator.subtitle.setVisible()
            }
            is PaymentViewState.Collections -> {
                calculator.subtitle.setVisible()
                // if customer is in arrears or delinquency
                if (viewState.paymentState == PaymentState.BEHIND) {
                    // Only customers behind on payment get the slider reconfigured; each configure
                    // overload is picked by the smart-cast repayment type, and a repayment of any
                    // other type, or a Collections state not BEHIND, leaves the slider as it was.
                    val viewController = PaymentSliderView.ViewController(calculator.paymentSeekBar)
                    when (val repayment = viewState.repayment) {
                        is BillingCycle.DueCycle.Overdue -> viewController.configure(state = viewState, repayment = repayment)
                        is BillingCycle.DueCycle.Arrears -> viewController.configure(state = viewState, repayment = repayment)
                        is BillingCycle.DueCycle.PaymentPlan -> viewController.configure(state = viewState, repayment = repayment)
                        is BillingCycle.DueCycle.OverCreditLimitAndOverdue -> viewController.configure(state = viewState, repayment = repayment)
                        is BillingCycle.DueCycle.OverCreditLimitAndArrears -> viewController.configure(state = viewState, repayment = repayment)
                    }
                }
                //hide the default interest update
                showNormalInterest = false
            }
        }

        // The current interest figure is always written, even when its container is hidden below.
        calculator.interestAmount.text = viewState.interest.toPounds().formatCurrency()

        // Starts equal to showNormalInterest, so the extended explanation can only show for
        // StatementNotPaid.
        var showInterestExplanation = showNormalInterest //default

        // Handling warning in interest change for below min, query by amount
        val interestOver12Months = viewState.interestOver12Months

        when (interestOver12Months) {
            is InterestItem.TotalInterest -> {
                // The vibration fires only when a below-minimum amount arrives from a PaymentViewState state
                // while the slider is not being dragged, such as after a typed amount.
                if (viewState.selectedPaymentType == PaymentType.BELOW_MIN &&
                        (oldViewState is PaymentViewState && !calculator.paymentSeekBar.currentlyDragging)) {

                    vibrate()
                }
                // Any other InterestItem leaves interestExplanation with the text from the
                // previous render.
                val interest = interestOver12Months.amount.toPounds()
                calculator.interestExplanation.text = getString(R.string.payment_interest_explanation_increase_format, interest.formatCurrency()).toSpanned()
            }
            is InterestItem.InterestSaved -> {
                val interest = interestOver12Months.amount.toPounds()
                calculator.interestExplanation.text = getString(R.string.payment_interest_explanation_save_format, interest.formatCurrency()).toSpanned()
            }
            else -> {}
        }

        // Zero interest hides both interest panels, since there is nothing to increase or save.
        if(viewState.interest.toPounds().isZero)
        {
            showInterestExplanation = false
            showNormalInterest = false
        }


        // A payment under the offer limit hides both interest panels and shows the below-minimum
        // explanation instead.
        val isBelowOfferLimit = viewState.isBelowOfferLimit(viewState.selectedPayment)
        if (isBelowOfferLimit) {
            showInterestExplanation = false
            showNormalInterest = false
        }

        val isAtDefault = viewState.isSelectionAtDefault()
        // Evaluated only when not at the default, so at most one of statementPaidContainer and
        // balancePaidContainer is visible. For example, a StatementNotPaid state with non-zero
        // interest, above the limit and off both defaults shows both interest panels. A FirstCycle
        // state shows neither.
        val isDefaultMinimum = !isAtDefault && viewState.isDefaultMinimumSelected()

        if (isAtDefault || isDefaultMinimum) {
            showInterestExplanation = false
            showNormalInterest = false
        }

        calculator.currentInterestContainer.isVisible = showNormalInterest
        calculator.extendedInterestContainer.isVisible = showInterestExplanation

        calculator.belowMinInterestExplanation.isVisible = isBelowOfferLimit
        calculator.statementPaidContainer.isVisible = isDefaultMinimum
        calculator.balancePaidContainer.isVisible = isAtDefault

        calculator.payButton.text = getString(R.string.payment_button_pay_format, viewState.selectedPayment.toPounds().formatCurrency())

        // A null amount means no direct debit to adjust, so the pay event below skips the
        // effect-on-direct-debit screen.
        val directDebitAmount = viewState.directDebitAmount

        calculator.setupDirectDebitButton.text = getString(R.string.payment_button_manage_direct_debit)

        // The direct-debit link opens from this state event, not from the setup button itself,
        // which only calls viewModel.enableDirectDebitEdit().
        viewState.editDirectDebit.consume(true) {
            openWebLink(NavLink.DirectDebitLink)
        }

        viewState.makePayment.consume(true) {

            // Both texts are read from the view model at event time; if either is missing, payment
            // goes straight to navigateToPayments.
            val headerText = viewModel.headerTextLiveData.value
            val footerText = viewModel.footerTextLiveData.value

            if (directDebitAmount != null && headerText != null && footerText != null) {
                val daysBetweenNotice = daysUntil(headerText, footerText)

                // Swaps the calculator for the effect-on-direct-debit screen; its cancel and back
                // buttons swap them back, and its continue button calls navigateToPayments.
                calculator.root.setGone()

                val effectOnDd = binding.layoutEffectOnDd
                effectOnDd.root.setVisible()
                effectOnDd.selectedPaymentAmount.text = getString(R.string.paying_amount, viewState.selectedPayment.toPounds().formatCurrency())
                // With at least 3 days between the two notice texts, the payment is shown as
                // reducing the direct debit; for example, 5 days takes this branch and 2 days
                // shows only the date the direct debit will be taken.
                if (daysBetweenNotice >= 3) {
                    effectOnDd.ddAmount.setVisible()
                    effectOnDd.ddDueDate.setVisible()
                    effectOnDd.paymentDoesAffectDd.setVisible()
                    effectOnDd.paymentDoesNotAffectDd.setGone()

                    effectOnDd.ddChangeHeader.text = getString(R.string.your_direct_debit_will_be_reduced_to)


                    // The reduced amount never goes below zero: a 50.00 direct debit with a 20.00
                    // payment gives 30.00, and with an 80.00 payment gives 0.00.
                    val newDdAmount = directDebitAmount.toPounds().subtract(viewState.selectedPayment.toPounds()).max(BigDecimal.ZERO)

                    effectOnDd.ddAmount.text = BigDecimal(newDdAmount.toDouble().formatTwoDecimals()).formatCurrency()
                    effectOnDd.ddDueDate.text = getString(R.string.due_on_date, viewState.paymentDue?.let { it.formatDayMonth() })

                } else {
                    effectOnDd.paymentDoesAffectDd.setGone()
                    effectOnDd.ddAmount.setGone()
                    // The due date is made invisible rather than gone, so it keeps its space in
                    // the layout, unlike ddAmount.
                    effectOnDd.ddDueDate.setInvisible()
                    effectOnDd.paymentDoesNotAffectDd.setVisible()

                    effectOnDd.ddChangeHeader.text = getString(R.string.your_direct_debit_will_be_taken_on, viewState.paymentDue?.let { it.formatDayMonth() })
                }
            } else {
                navigateToPayments(viewState)
            }
        }

        // The payment plan button exists only for collections customers, and its click raises the
        // editPaymentPlan event handled just below.
        if (viewState is PaymentViewState.Collections) {
            calculator.paymentPlanButton.setVisible()
        } else {
            calculator.paymentPlanButton.setGone()
        }

        viewState.editPaymentPlan.consume(true) {
            PaymentPlanSetupDialogFactory().create(this)
        }
    }

    /**
     * Sends the selected amount to payment: the in-app payments activity when payments are
     * permitted, otherwise a pay-by-card web page whose done menu item returns to the account
     * summary state.
     */
    private fun navigateToPayments(viewState: PaymentViewState) {
        val setAmount = viewState.selectedPayment.toPounds().toDouble()
        if (permissionsProvider.canMakePayment()) {
            // The receiving screen reads these two keys; the amount is passed as a Double, not a
            // BigDecimal.
            val args = bundleOf(
                    "set_amount" to setAmount,
                    "faster_payments_available" to permissionsProvider.isFasterPayments()
            )
            navigator.navigateTo(requireContext(), AppNavigator.Destination.PAYMENTS_ACTIVITY, args, null, null)
        } else {
            openWebLink(
                    NavLink.PayByCardLink(setAmount.formatTwoDecimals()),
                    R.menu.menu_webview_done,
                    mapOf(R.id.menu_done to { navigateToState(OrionState.ACCOUNT_SUMMARY) }))
        }
    }

    /**
     * Sets the payment-type title and explanation, then attaches a read-more handler chosen by
     * payment type. getTitleAndExplanation may give the explanation as a string resource id or as
     * a String; any other type throws IllegalArgumentException.
     */
    private fun bindExplanation(viewState: PaymentViewState) {
        val (paymentTypeTitle, paymentTypeExplanation) = getTitleAndExplanation(viewState)
        val calculator = binding.paymentCalculator
        calculator.paymentType.text = paymentTypeTitle
        calculator.paymentExplanation.text = when (paymentTypeExplanation) {
            is Int -> getString(paymentTypeExplanation)
            is String -> paymentTypeExplanation
            else -> throw IllegalArgumentException()
        }.toSpanned()

        val isCollections = viewState is PaymentViewState.Collections

        val readMoreView = calculator.paymentExplanation
        // MIN, RECOMMENDED and non-collections SUGGESTED payments open a help overlay; every other
        // case clears the listener, so no handler from an earlier render remains.
        when (viewState.selectedPaymentType) {
            PaymentType.MIN -> setContractualReadMore(readMoreView)
            PaymentType.SUGGESTED -> if (!isCollections) {
                setBoostedReadMore(readMoreView)
            } else {
                readMoreView.setOnClickListener(null)
            }
            PaymentType.RECOMMENDED -> setExtraReadMore(readMoreView)
            else -> readMoreView.setOnClickListener(null)
        }

        // Runs after the when above, so for adjustable collections states the detailed-explanation
        // listener replaces whatever listener it set.
        if (isCollections) {
            if (viewModel.isAdjustable()) {
                readMoreView.appendReadMoreToExplanation()
                setReadMoreOnClick(readMoreView, paymentTypeTitle)
            }
        }
    }

    // Cuts the explanation to its first two lines and ends it with a highlighted "read more" label.
    private fun TextView.appendReadMoreToExplanation() {
        // Trims the text after layout, cutting it to at most two lines and ending it with an
        // ellipsis and a bold, coloured read-more label.
        MultiLogger.log("Appending read more to explanation")
        // Posted so the TextView has a layout to measure; layout is null before the first layout
        // pass.
        post {
            val fullText = text.toString()
            val linesToMeasure = minOf(layout.lineCount, 2)
            var longestLineLength = 0
            var lastLineLength = 0
            for (line in 0 until linesToMeasure) {
                // After the loop this holds the length of the last measured line, and
                // longestLineLength the longest of up to two lines.
                lastLineLength = layout.getLineEnd(line) - layout.getLineStart(line)
                if (longestLineLength < lastLineLength) {
                    longestLineLength = lastLineLength
                }
            }
            val lastLine = linesToMeasure - 1
            val visibleText = fullText.substring(0 until layout.getLineVisibleEnd(lastLine))
            val spaceLeft = longestLineLength - lastLineLength
            val readMore = getString(R.string.payment_button_read_more)
            val readMoreSuffix = "  $readMore"
            // A margin of 1.5 times the suffix length plus one; for an 11-character suffix this
            // gives 18 characters.
            val requiredSpace = ((readMoreSuffix.length + 1) * 1.5).roundToInt()
            // When the last line lacks room, that many characters are cut from its end. For
            // example, line lengths 40 and 36 leave 4 spare, so with 18 required, 14 characters
            // are removed before the ellipsis. Otherwise the ellipsis and label follow the visible
            // text whole.
            val truncatedText = if (requiredSpace >= spaceLeft && layout.lineCount >= 2) {
                val end = layout.getLineVisibleEnd(lastLine) - (requiredSpace - spaceLeft)
                visibleText.substring(0, end) + "\u2026" + readMoreSuffix
            } else {
                visibleText + "\u2026" + readMoreSuffix
            }
            val spannable = SpannableString(truncatedText)
            // The label's position is looked up in the final text so both spans cover exactly the
            // read-more words.
            val readMoreStart = truncatedText.indexOf(readMore)
            listOf<Any>(
                    StyleSpan(Typeface.BOLD),
                    ForegroundColorSpan(context.getColor(R.color.onBlack_text))
            ).forEach { span ->
                spannable.setSpan(span, readMoreStart, readMoreStart + readMore.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            text = spannable
        }
    }

    /**
     * Reads the field viewState at click time, not the state from when the listener was set.
     * Non-collections states do nothing, and a null detailed explanation skips the dialog but
     * still records the analytics event.
     */
    private fun setReadMoreOnClick(textView: TextView, paymentTypeTitle: String) {
        textView.setOnClickListener {
            val viewState = viewState as? PaymentViewState.Collections ?: return@setOnClickListener
            getDetailedExplanation(viewState)?.let { detailedExplanation ->
                ExplanationDialog.newInstance(paymentTypeTitle, detailedExplanation)
                        .show(childFragmentManager, ExplanationDialog.TAG)
            }
            analytics.trackEvent("BIPPayment", "Explanation")
        }
    }

    /**
     * Each of these three listeners records an event and shows an overlay from the binding; the
     * overlays' close buttons are wired in onViewCreated.
     */
    private fun setBoostedReadMore(readMoreView: TextView) {
        readMoreView.setOnClickListener {
            analytics.trackEvent("BIPPayment", "ReadMoreBoosted")
            binding.boostedPaymentDialog.root.setVisible()
        }
    }

    private fun setExtraReadMore(readMoreView: TextView) {
        readMoreView.setOnClickListener {
            analytics.trackEvent("BIPPayment", "ReadMoreExtra")
            binding.contractualExtraHelp.root.setVisible()
        }
    }

    private fun setContractualReadMore(readMoreView: TextView) {
        readMoreView.setOnClickListener {
            analytics.trackEvent("BIPPayment", "ReadMoreContractual")
            binding.contractualMinimumHelp.root.setVisible()
        }
    }

    /**
     * Sets the starting visibility (calculator shown, explanation and effect-on-direct-debit
     * screens hidden) and wires every listener once per view. Slider and typed input go to the
     * view model; pay, direct-debit and payment-plan clicks only raise view-model events that
     * renderState acts on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clear the cached slider amounts whenever the view is created.
        PaymentResultCache.getCache().clear()

        with(binding.textExplanation) {
            this.root.setGone()
        }

        val calculator = binding.paymentCalculator
        calculator.belowMinInterestExplanation.text = getString(R.string.below_minimum_payment_explanation).toSpanned()

        with(calculator) {
            this.root.setVisible()
        }

        val effectOnDd = binding.layoutEffectOnDd
        effectOnDd.root.setGone()
        effectOnDd.continueToPaymentButton.setOnClickListener {
            analytics.trackEvent("BIPPayment", "ContinueToPayment")
            // The effect-on-direct-debit screen is only made visible from a PaymentViewState render.
            navigateToPayments(viewState as PaymentViewState)
        }
        effectOnDd.cancelPaymentButton.setOnClickListener {
            analytics.trackEvent("BIPPayment", "Cancel")
            binding.layoutEffectOnDd.root.setGone()
            calculator.root.setVisible()
        }
        effectOnDd.effectOnDdBackButton.setOnClickListener {
            analytics.trackEvent("BIPPayment", "EffectOnDD")
            binding.layoutEffectOnDd.root.setGone()
            calculator.root.setVisible()
        }

        calculator.closeButton.setOnClickListener {
            analytics.trackEvent("BIPPayment", "Close")
            goBack()
        }

        calculator.paymentSeekBar.listener = { selectedPayment ->
            if (this@PaymentCalculatorFragment.suppressSliderEvents) {
                // A suppressed callback is dropped whole; the next callback is handled normally.
                suppressSliderEvents = false
            } else {
                val stateSnapshot = viewState as? PaymentViewState
                val balance = stateSnapshot?.fullBalanceAmount
                val paymentState = stateSnapshot?.paymentState
                // Slider moves are ignored until a PaymentViewState state with both a balance and a payment
                // state has been rendered.
                if (balance != null && paymentState != null) {
                    // Retrieve a new RepaymentAmount for this selected index, or use the cache.
                    val cachedAmount = PaymentResultCache.getCache()[selectedPayment]
                    // The view model computes an amount only on a cache miss, and the result is
                    // stored so the same position reuses it.
                    val paymentAmount = cachedAmount ?: viewModel.getSliderPaymentAmount(selectedPayment)
                    if (cachedAmount == null) {
                        PaymentResultCache.getCache()[selectedPayment] = paymentAmount
                    }
                    viewModel.onSelectedPaymentChanged(paymentAmount)
                    // Ends any typing in the amount field so the slider's amount is the one shown
                    // after the render.
                    calculator.paymentAmount.clearFocus()
                }
            }
        }

        calculator.setupDirectDebitButton.setOnClickListener {
            analytics.trackEvent("BIPPayment", "SetupDD")
            viewModel.enableDirectDebitEdit()
        }
        calculator.payButton.setOnClickListener {
            analytics.trackEvent("BIPPayment", "Pay")
            viewModel.enableMakePayment()
        }

        calculator.interestCalculatorTooltip.setOnClickListener {
            analytics.trackEvent("BIPPayment", "InterestCalculatorTooltip")
            binding.textExplanation.root.setVisible()
            calculator.root.setGone()
        }

        binding.textExplanation.buttonExplanationClose.setOnClickListener {
            analytics.trackEvent("BIPPayment", "CloseExplanation")
            binding.textExplanation.root.setGone()
            calculator.root.setVisible()
        }

        // Every touch empties the field and focuses it; returning false lets normal touch
        // handling, such as cursor placement, continue.
        calculator.paymentAmount.setOnTouchListener { _: View?, _: MotionEvent? ->
            with(calculator.paymentAmount) {
                setText(null)
                requestFocus()
                performClick()
            }

            false
        }

        // Leaving the field with the back key submits what was typed, capped and floored by
        // submitPaymentAmount.
        calculator.paymentAmount.setOnKeyboardHiddenViaBack {
            MultiLogger.log("Finished editing via back key")
            submitPaymentAmount()
        }

        // Only the key-up of Enter submits, so one press submits once; returning false lets the
        // key event carry on.
        calculator.paymentAmount.setOnKeyListener { _: View, keyCode: Int, event: KeyEvent ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
                MultiLogger.log("Finished editing via done key")
                submitPaymentAmount()
            }
            false
        }

        calculator.paymentPlanButton.setOnClickListener {
            analytics.trackEvent("BIPPayment", "PaymentPlan")
            viewModel.enableEditPaymentPlan()
        }

        analytics.trackScreen("BIPPayment")

        // Boosted payment content
        val boostedPaymentContent = binding.boostedPaymentDialog

        // The four rows compare the minimum and boosted payments; rows one and three reuse the
        // same resources as the minimum-payment help below.
        with(boostedPaymentContent) {
            closeButton.setOnClickListener {
                this.root.setGone()
            }

            bindTableRow(view = firstTable.root, title = R.string.text_contractual_minimum_table1_title, duration = R.string.duration_to_pay_off_9y_2m, interest = R.string.duration_to_pay_off_interest_755)
            bindTableRow(view = secondTable.root, title = R.string.text_boosted_payment_71, duration = R.string.duration_to_pay_off_5y_1m, interest = R.string.duration_to_pay_off_interest_383)
            bindTableRow(view = thirdTable.root, title = R.string.text_contractual_minimum_table2_title, duration = R.string.duration_to_pay_off_7y_11m, interest = R.string.duration_to_pay_off_interest_939)
            bindTableRow(view = fourthTable.root, title = R.string.text_boosted_payment_71, duration = R.string.duration_to_pay_off_3y_8m, interest = R.string.duration_to_pay_off_interest_389)
        }

        //Minimum Help Content
        val minimumPaymentHelpContent = binding.contractualMinimumHelp

        with(minimumPaymentHelpContent) {
            buttonClose.setOnClickListener { this.root.setGone() }
            bindTableRow(view = table1.root, title = R.string.text_contractual_minimum_table1_title, duration = R.string.duration_to_pay_off_9y_2m, interest = R.string.duration_to_pay_off_interest_755)
            bindTableRow(view = table2.root, title = R.string.text_contractual_minimum_table2_title, duration = R.string.duration_to_pay_off_7y_11m, interest = R.string.duration_to_pay_off_interest_939)
            textContractualMinimumDetailsBody3.text = getString(R.string.text_contractual_minimum_details_body_3).toSpanned()
            textContractualMinimumDetailsBody4.text = getString(R.string.text_contractual_minimum_details_body_4).toSpanned()
            textContractualMinimumDetailsBody4.setOnClickListener {
                analytics.trackEvent("BIPPayment", "Faq")
                // Both help overlays open the same FAQ page, with a site path instead of a full
                // address.
                openWebView("FAQ", "/help/faqs?mobile=true")
            }
        }

        //Extra Help Content
        val extraHelpContent = binding.contractualExtraHelp

        with(extraHelpContent) {
            buttonClose.setOnClickListener {
                this.root.setGone()
            }

            textRecommendedExtraContent2.text = getString(R.string.text_recommended_extra_content_2).toSpanned()

            textRecommendedExtraContent2.setOnClickListener {
                analytics.trackEvent("BIPPayment", "Faq")
                openWebView("FAQ", "/help/faqs?mobile=true")
            }
        }

        bindDisclaimerBullets()
    }

    /**
     * Records the calculator state, resets the toolbar and observes stateLiveData. Error states
     * show a dialog, while Initial and every PaymentViewState go to renderState. The account
     * summary is then requested to produce the first real state.
     */
    override fun initViews() {
        navigateToState(OrionState.PAYMENT_CALCULATOR)
        resetToolbarState()
        viewModel.stateLiveData.observe(viewLifecycleOwner) { viewState ->
            when (viewState) {
                is ViewState.Error -> showError(viewState.error)
                ViewState.Initial -> renderState(viewState)
                is PaymentViewState -> renderState(viewState)
            }
        }
        viewModel.getAccountSummary()
    }

    /**
     * Only successful results matter, and only from the error dialog, which reloads the account
     * summary; other request codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        when {
            resultCode != Activity.RESULT_OK -> return
            requestCode == ErrorDialogHandler.REQUEST_CODE_ERROR_DIALOG -> viewModel.getAccountSummary()
        }
    }

    /**
     * One 500 ms vibration at default amplitude; nothing happens when the fragment has no activity
     * or the service is unavailable.
     */
    fun vibrate() {
        (activity?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?)?.let { v ->
            v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
        }
    }

    /**
     * The view model is scoped to this fragment through viewModelFactory and must exist before
     * initViews and any listener use it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ViewModelProvider(this, viewModelFactory).get(PaymentCalculatorViewModel::class.java)
    }

    /**
     * Non-null only from onCreateView until onDestroyView; binding throws NullPointerException
     * outside that window.
     */
    private var bindingField: PaymentCalculatorBinding? = null
    private val binding get() = bindingField!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        bindingField = PaymentCalculatorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment holds no view references once its view is
        // destroyed.
        bindingField = null;
        super.onDestroyView()
    }

    /**
     * Errors from stateLiveData are shown through the shared error dialog, which reports back to
     * onActivityResult.
     */
    private fun showError(error: Throwable) {
        ErrorDialogHandler(this).showError(error)
    }
}
