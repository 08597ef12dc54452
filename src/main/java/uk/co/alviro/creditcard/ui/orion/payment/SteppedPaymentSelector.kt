/*
 * Snaps a chosen payment to a reference amount when it lies within three slider steps of it, and
 * otherwise returns it unchanged. Callers supply the conversions between amounts and stepped
 * positions, plus the candidate amounts in order of preference.
 */
package uk.co.alviro.creditcard.ui.orion.payment

import app.logging.MultiLogger
import kotlin.math.roundToInt
import uk.co.alviro.creditcard.core.base.Money

interface SteppedPaymentSelector {
    fun selectClosestPayment(
        selectedPayment: Money,
        toSteppedPercentage: (Money) -> Double,
        toSteppedCurrency: (Int) -> Money,
        comparisons: List<Money>
    ): Money {
        // A comparison at 42.4 rounds to step 42, so the selection must fall between the amounts
        // for steps 39 and 45, both ends included. Near the ends of the track, toSteppedCurrency
        // receives steps below 0 or above 100.
        fun isWithinStep(comparison: Money): Boolean {
            val percentage = toSteppedPercentage(comparison)
            val percentageAsStep = percentage.roundToInt()

            // Number of steps either side of the comparison that still count as close
            val selectionLeniency = 3

            val max = toSteppedCurrency(percentageAsStep + selectionLeniency)
            val min = toSteppedCurrency(percentageAsStep - selectionLeniency)

            return selectedPayment.toPounds() >= min.toPounds() && selectedPayment.toPounds() <= max.toPounds()
        }

        // The first match in list order wins, not the nearest one. An empty list keeps the
        // selection as it is.
        val closestComparison = comparisons.firstOrNull { isWithinStep(it) }

        val selectedValue = if (closestComparison != null) {
            MultiLogger.info("Selected payment $selectedPayment is close to $closestComparison")
            closestComparison
        } else {
            selectedPayment
        }
        return selectedValue
    }
}
