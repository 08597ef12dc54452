package uk.co.alviro.creditcard.ui.orion.payment

import java.math.BigDecimal

/**
 * Shared factor for converting fractions to percentages and back in PercentageCalculator.
 */
val hundred: BigDecimal = BigDecimal.valueOf(100)
