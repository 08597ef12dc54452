/*
 * Builds the title and explanation text that a payment calculator screen shows for the selected
 * payment type. Two extension functions on PaymentCalculatorFragment choose string resources by
 * branching first on the selected PaymentType and then, for a Collections state, on its DueCycle;
 * some resources are filled with a formatted due date or with a payment amount converted to
 * pounds. Small ZonedDateTime helpers produce the dates, with month names in FormatConfig.locale.
 * Combinations the functions do not handle are treated differently: the detailed explanation logs
 * and returns null, while the title lookup throws.
 */
package uk.co.alviro.creditcard.ui.orion.payment

import app.account.FormatConfig
import app.logging.MultiLogger
import com.fd.accessplusecs.aqua.R
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.TextStyle
import uk.co.alviro.creditcard.core.repo.BillingCycle.DueCycle
import uk.co.alviro.creditcard.core.repo.PaymentState
import uk.co.alviro.creditcard.core.utils.formatCurrencyWithSmallDecimals
import uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorViewModel.ViewState.PaymentType
import uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorViewModel.ViewState.PaymentViewState
import uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorViewModel.ViewState.PaymentViewState.Collections

/**
 * Accepts only a Collections state, so the repayment cycle is always available. Callers must
 * handle a null result for types outside the listed ones, and LIMIT with a cycle that is not
 * over-limit throws IllegalStateException.
 */
fun PaymentCalculatorFragment.getDetailedExplanation(productBalance: PaymentViewState.Collections): String? {
    return when (productBalance.selectedPaymentType) {
        // The over-limit-and-overdue cycle has its own wording. Every other cycle gets the
        // past-due-only text.
        PaymentType.OVERDUE -> if (productBalance.repayment is DueCycle.OverCreditLimitAndOverdue) {
            getString(R.string.payment_selected_payment_type_pastdue_and_overlimit_pastdue_only_explanation_detailed)
        } else {
            getString(R.string.payment_selected_payment_type_pastdue_pastdue_only_explanation_detailed)
        }
        // Mirrors OVERDUE, but for arrears: only the OverCreditLimitAndArrears cycle gets the
        // joint wording.
        PaymentType.ARREARS -> if (productBalance.repayment is DueCycle.OverCreditLimitAndArrears) {
            getString(R.string.payment_selected_payment_type_arrears_and_overlimit_arrears_only_explanation_detailed)
        } else {
            getString(R.string.payment_selected_payment_type_arrears_arrears_only_explanation_detailed)
        }
        // Both joint types put the due date into their text through formatDayOrdinalMonth. For
        // example, a due day of 21 in June gives "21st Jun" when the locale is English.
        PaymentType.OVERDUE_AND_LIMIT -> getString(
            R.string.payment_selected_payment_type_pastdue_and_overlimit_explanation_detailed_format,
            productBalance.paymentDue.formatDayOrdinalMonth()
        )
        PaymentType.ARREARS_AND_LIMIT -> getString(
            R.string.payment_selected_payment_type_arrears_and_overlimit_explanation_detailed_format,
            productBalance.paymentDue.formatDayOrdinalMonth()
        )
        // Only the two over-limit cycles have over-limit-only wording. Any other cycle reaching
        // this branch throws instead of returning null.
        PaymentType.LIMIT -> {
            when (productBalance.repayment) {
                is DueCycle.OverCreditLimitAndOverdue -> getString(
                    R.string.payment_selected_payment_type_pastdue_and_overlimit_overlimit_only_explanation_detailed
                )
                is DueCycle.OverCreditLimitAndArrears -> getString(
                    R.string.payment_selected_payment_type_arrears_and_overlimit_overlimit_only_explanation_detailed
                )
                else -> throw IllegalStateException()
            }
        }
        // The amount shown depends on the cycle. OverCreditLimitAndOverdue and Arrears use the
        // displayed payment, OverCreditLimitAndArrears uses the first payment amount, Overdue uses
        // the second, and PaymentPlan shows no amount. Because of the safe calls, a missing amount
        // reaches the format argument as null. With no else branch, a new DueCycle subtype will
        // not compile here until it gets a case.
        PaymentType.BELOW_MIN -> when (productBalance.repayment) {
            is DueCycle.OverCreditLimitAndOverdue -> getString(
                R.string.payment_selected_payment_type_below_pastdue_and_overlimit_minimum_explanation_detailed_format,
                productBalance.getDisplayedPayment()?.toPounds()?.formatCurrencyWithSmallDecimals()
            )
            is DueCycle.OverCreditLimitAndArrears -> getString(
                R.string.payment_selected_payment_type_below_arrears_and_overlimit_minimum_explanation_detailed_format,
                productBalance.getFirstPaymentAmount()?.toPounds()?.formatCurrencyWithSmallDecimals()
            )
            is DueCycle.Overdue -> getString(
                R.string.payment_selected_payment_type_below_pastdue_minimum_explanation_detailed_format,
                productBalance.getSecondPaymentAmount()?.toPounds()?.formatCurrencyWithSmallDecimals()
            )
            is DueCycle.Arrears -> getString(
                R.string.payment_selected_payment_type_below_arrears_minimum_explanation_detailed_format,
                productBalance.getDisplayedPayment()?.toPounds()?.formatCurrencyWithSmallDecimals()
            )
            is DueCycle.PaymentPlan -> getString(R.string.payment_selected_payment_type_below_payment_plan_minimum_explanation_detailed)
        }
        // Most cycles insert the due date with an ordinal day, but Arrears uses the numeric
        // dd/MM/yy form. Overdue reuses the past-due-only text and shows no date at all.
        PaymentType.SUGGESTED -> when (productBalance.repayment) {
            is DueCycle.OverCreditLimitAndOverdue -> getString(
                R.string.payment_selected_payment_type_suggested_pastdue_and_overlimit_explanation_detailed_format,
                productBalance.paymentDue.formatDayOrdinalMonth()
            )
            is DueCycle.Overdue -> getString(
                R.string.payment_selected_payment_type_pastdue_pastdue_only_explanation_detailed
            )
            is DueCycle.OverCreditLimitAndArrears -> getString(
                R.string.payment_selected_payment_type_suggested_arrears_and_overlimit_explanation_detailed_format,
                productBalance.paymentDue.formatDayOrdinalMonth()
            )
            is DueCycle.Arrears -> getString(
                R.string.payment_selected_payment_type_suggested_arrears_explanation_detailed_format,
                productBalance.paymentDue.formatDateDdMmYy()
            )
            is DueCycle.PaymentPlan -> getString(
                R.string.payment_selected_payment_type_suggested_payment_plan_explanation_detailed
            )
        }
        else -> {
            // Every payment type without a branch above is only logged, and the caller receives
            // null instead of an exception.
            MultiLogger.log("Cannot show details for: ${productBalance.selectedPaymentType}")
            null
        }
    }
}

/**
 * Day and suffix come from ordinalSuffix. For example, day 22 gives 22 % 10 = 2 and is outside
 * 11..13, so "22nd". The month is added as its short display name in FormatConfig.locale, giving
 * "22nd Jun" in English.
 */
fun ZonedDateTime.formatDayOrdinalMonth(): String {
    return "${dayOfMonth}${ordinalSuffix(this.dayOfMonth)} ${month.getDisplayName(TextStyle.SHORT, FormatConfig.locale)}"
}

// 11th to 13th take "th" despite ending in 1, 2 or 3
private fun ordinalSuffix(i: Int): String {
    // Worked cases: 1 gives "st", 12 gives "th" through the range check, 23 gives "rd" and 31
    // gives "st". Days of 4 to 10 and 14 to 20 fall through to "th".
    return if (i in 11..13) "th" else when (i % 10) {
        1 -> "st"
        2 -> "nd"
        3 -> "rd"
        else -> "th"
    }
}

private fun ZonedDateTime.formatDateDdMmYy(): String {
    // Gives zero-padded two-digit day, month and year separated by slashes, for example "05/03/"
    // followed by the last two digits of the year. A new formatter is built on each call.
    return DateTimeFormatter.ofPattern("dd/MM/yy").format(this)
}

/**
 * Same short month name as formatDayOrdinalMonth, but without the ordinal suffix, for example "22
 * Jun".
 */
fun ZonedDateTime.formatDayMonth(): String {
    return "${dayOfMonth} ${month.getDisplayName(TextStyle.SHORT, FormatConfig.locale)}"
}

/**
 * Returns a title and its explanation. The second value has no single type. It is usually a string
 * resource id, but it is formatted text for BELOW_MIN with a Collections and an empty String for
 * FIRST_CYCLE, so callers must handle both Int and String. Types not listed throw
 * IllegalArgumentException instead of returning null.
 */
fun PaymentCalculatorFragment.getTitleAndExplanation(productBalance: PaymentViewState): Pair<String, Any?> {
    // The payment state is checked before the selected type. Either of these two statement states
    // returns its own title and resource id, whatever payment type is selected.
    when (productBalance.paymentState) {
        PaymentState.STATEMENT_PART_PAID -> return getString(R.string.payment_further_statement_payment) to R.string.payment_further_statement_payment_explanation
        PaymentState.STATEMENT_PAID_WITH_REMAINING_BALANCE -> return getString(R.string.payment_further_next_statement_payment) to R.string.payment_further_next_statement_payment_explanation
        else -> {}
    }
    return when (productBalance.selectedPaymentType) {
        PaymentType.OVERDUE -> getString(R.string.payment_selected_payment_type_pastdue_and_overlimit_pastdue_only) to R.string.payment_selected_payment_type_pastdue_and_overlimit_pastdue_only_explanation
        // ARREARS and LIMIT need a Collections whose cycle matches one of the listed cases.
        // Anything else throws.
        PaymentType.ARREARS -> if (productBalance is Collections) {
            when (productBalance.repayment) {
                is DueCycle.OverCreditLimitAndArrears -> getString(R.string.payment_selected_payment_type_arrears_and_overlimit_arrears_only) to R.string.payment_selected_payment_type_arrears_and_overlimit_arrears_only_explanation
                is DueCycle.Arrears -> getString(R.string.payment_selected_payment_type_arrears_arrears_only) to R.string.payment_selected_payment_type_arrears_arrears_only_explanation
                else -> throw IllegalStateException()
            }
        } else {
            throw IllegalStateException()
        }
        // The joint types return fixed resources and do not check whether the state is a
        // Collections or which cycle it has.
        PaymentType.OVERDUE_AND_LIMIT -> getString(R.string.payment_selected_payment_type_pastdue_and_overlimit) to R.string.payment_selected_payment_type_pastdue_and_overlimit_explanation
        PaymentType.ARREARS_AND_LIMIT -> getString(R.string.payment_selected_payment_type_arrears_and_overlimit) to R.string.payment_selected_payment_type_arrears_and_overlimit_explanation
        PaymentType.LIMIT -> if (productBalance is Collections) {
            when (productBalance.repayment) {
                is DueCycle.OverCreditLimitAndOverdue -> getString(R.string.payment_selected_payment_type_pastdue_and_overlimit_overlimit_only) to R.string.payment_selected_payment_type_pastdue_and_overlimit_overlimit_only_explanation
                is DueCycle.OverCreditLimitAndArrears -> getString(R.string.payment_selected_payment_type_arrears_and_overlimit_overlimit_only) to R.string.payment_selected_payment_type_arrears_and_overlimit_overlimit_only_explanation
                else -> throw IllegalStateException()
            }
        } else {
            throw IllegalStateException()
        }
        // Unlike ARREARS and LIMIT, a balance that is not a Collections falls back to the generic
        // below-minimum text instead of throwing.
        PaymentType.BELOW_MIN -> {
            // For a Collections state both values are finished Strings, because each explanation
            // is formatted here. The amount comes from the same per-cycle choice used in
            // getDetailedExplanation.
            if (productBalance is Collections) {
                when (productBalance.repayment) {
                    is DueCycle.OverCreditLimitAndOverdue -> {
                        getString(
                            R.string.payment_selected_payment_type_below_pastdue_and_overlimit_minimum
                        ) to
                                getString(
                                    R.string.payment_selected_payment_type_below_pastdue_and_overlimit_minimum_explanation_format,
                                    productBalance.getDisplayedPayment()?.toPounds()?.formatCurrencyWithSmallDecimals()
                                )
                    }
                    is DueCycle.OverCreditLimitAndArrears -> {
                        getString(
                            R.string.payment_selected_payment_type_below_arrears_and_overlimit_minimum
                        ) to getString(
                            R.string.payment_selected_payment_type_below_arrears_and_overlimit_minimum_explanation_format,
                            productBalance.getFirstPaymentAmount()?.toPounds()?.formatCurrencyWithSmallDecimals()
                        )
                    }
                    is DueCycle.Overdue -> {
                        getString(
                            R.string.payment_selected_payment_type_below_pastdue_minimum
                        ) to getString(
                            R.string.payment_selected_payment_type_below_pastdue_minimum_explanation_format,
                            productBalance.getSecondPaymentAmount()?.toPounds()?.formatCurrencyWithSmallDecimals()
                        )
                    }
                    is DueCycle.Arrears -> {
                        getString(
                            R.string.payment_selected_payment_type_below_arrears_minimum
                        ) to getString(
                            R.string.payment_selected_payment_type_below_arrears_minimum_explanation_format,
                            productBalance.getDisplayedPayment()?.toPounds()?.formatCurrencyWithSmallDecimals()
                        )
                    }
                    is DueCycle.PaymentPlan -> {
                        // No amount is needed here, yet the explanation is still resolved with
                        // getString. The second value therefore stays a String in every
                        // Collections case of this branch.
                        getString(
                            R.string.payment_selected_payment_type_below_payment_plan_minimum
                        ) to getString(
                            R.string.payment_selected_payment_type_below_payment_plan_minimum_explanation
                        )
                    }
                }
            } else {
                // Only this fallback returns a resource id as the second value within the
                // BELOW_MIN branch.
                getString(R.string.payment_selected_payment_type_below_min) to R.string.payment_selected_payment_type_below_min_explanation
            }
        }
        // MIN is the same for every state subtype and cycle.
        PaymentType.MIN -> getString(R.string.payment_selected_payment_type_min) to R.string.payment_selected_payment_type_min_explanation
        PaymentType.SUGGESTED -> {
            // A balance that is not a Collections gets the generic smart wording.
            if (productBalance !is Collections) {
                getString(R.string.payment_selected_payment_type_smart) to R.string.payment_selected_payment_type_smart_explanation
            } else {
                // No else branch is needed because every DueCycle subtype has a case. As in the
                // detailed text, Overdue reuses the past-due-only title and explanation.
                when (productBalance.repayment) {
                    is DueCycle.OverCreditLimitAndOverdue -> getString(R.string.payment_selected_payment_type_suggested_pastdue_and_overlimit) to R.string.payment_selected_payment_type_suggested_pastdue_and_overlimit_explanation
                    is DueCycle.Overdue -> getString(R.string.payment_selected_payment_type_pastdue_pastdue_only) to R.string.payment_selected_payment_type_pastdue_pastdue_only_explanation
                    is DueCycle.OverCreditLimitAndArrears -> getString(R.string.payment_selected_payment_type_suggested_arrears_and_overlimit) to R.string.payment_selected_payment_type_suggested_arrears_and_overlimit_explanation
                    is DueCycle.Arrears -> getString(R.string.payment_selected_payment_type_suggested_arrears) to R.string.payment_selected_payment_type_suggested_arrears_explanation
                    is DueCycle.PaymentPlan -> getString(R.string.payment_selected_payment_type_suggested_payment_plan) to R.string.payment_selected_payment_type_suggested_payment_plan_explanation
                }
            }
        }
        // FIRST_CYCLE returns literal empty Strings as both values. The next two types instead
        // return the empty resource, so their second value is an Int id.
        PaymentType.FIRST_CYCLE -> "" to ""
        PaymentType.ABOVE_SUGGESTED -> getString(R.string.empty) to R.string.empty
        PaymentType.ABOVE_MIN -> getString(R.string.empty) to R.string.empty
        // The title uses the more-than-minimum wording, but the explanation is the recommended
        // extra payment text.
        PaymentType.RECOMMENDED -> getString(R.string.payment_selected_payment_type_more_than_minimum) to R.string.payment_selected_payment_type_recommended_extra_payment
        PaymentType.FULL_STATEMENT -> getString(R.string.payment_selected_payment_type_full_statement) to R.string.payment_selected_payment_type_full_statement_explanation
        PaymentType.ABOVE_FULL_STATEMENT -> getString(R.string.payment_selected_payment_type_more_than_full_statement) to R.string.payment_selected_payment_type_more_than_full_statement_explanation
        // Any payment type not matched above reaches the else branch, which throws with the type's
        // name as the message.
        PaymentType.ALL -> getString(R.string.payment_selected_payment_type_all) to R.string.payment_selected_payment_type_all_explanation
        else -> throw IllegalArgumentException("${productBalance.selectedPaymentType}")
    }
}
