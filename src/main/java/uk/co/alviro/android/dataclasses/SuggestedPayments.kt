/*
 * A closed set of suggested payment figures with one shape per account situation, so a when over
 * it can be exhaustive. Every case carries a full amount. Combined cases also carry their parts
 * and a suggested figure, all as Float.
 */
package uk.co.alviro.android.dataclasses

sealed class SuggestedPayments {

    data class PastDue(
        val pastDue: Float,
        val full: Float
    ): SuggestedPayments()

    data class OverlimitAndPastDue(
        val overlimit: Float,
        val pastDue: Float,
        val overlimitAndPastDue: Float,
        val suggested: Float,
        val full: Float
    ): SuggestedPayments()

    data class Arrears(
        val arrears: Float,
        val suggested: Float,
        val full: Float
    ): SuggestedPayments()

    data class OverlimitAndArrears(
        val overlimit: Float,
        val arrears: Float,
        val overlimitAndArrears: Float,
        val suggested: Float,
        val full: Float
    ): SuggestedPayments()

    data class PaymentPlan(
        val planAmount: Float,
        val full: Float
    ): SuggestedPayments()
}
