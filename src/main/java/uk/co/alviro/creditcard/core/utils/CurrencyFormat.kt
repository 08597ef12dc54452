package uk.co.alviro.creditcard.core.utils

/** An amount in pounds as the app shows it, e.g. 1234.5 gives "£1,234.50". */
fun formatCurrency(amount: Double): String = amount.formatCurrency()
