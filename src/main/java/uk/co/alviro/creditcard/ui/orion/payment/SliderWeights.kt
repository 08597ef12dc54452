package uk.co.alviro.creditcard.ui.orion.payment

/**
 * Positions, in percent along the payment slider, of its five stops, in ascending order. On the
 * over-limit slider the stops are, in order, the smaller and the larger of the credit limit to
 * withdraw and the arrears to clear, both of them, the suggested payment and the full statement.
 */
data class SliderWeights(val first: Float, val second: Float, val third: Float, val fourth: Float, val fifth: Float) {
    val creditLimitToWithdrawOrArrearsToClear: Float get() = first
    val creditLimitToWithdrawAndArrearsToClear: Float get() = second
    val createArrearsAndWithdrawPayment: Float get() = third
    val baseCreditPayment: Float get() = fourth
    val fullStatementPayment: Float get() = fifth
}

/** Positions, in percent along the payment slider, of a four-stop slider, in ascending order. */
data class FourStopWeights(val first: Float, val second: Float, val third: Float, val fourth: Float)
