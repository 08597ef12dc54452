package app.currency

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlin.math.pow

object CurrencyFormatter {
    /**
     * Formats a monetary amount (in minor unit, e.g. minor units rather than
     * major units) intended for presentation in the given region.
     *
     * @param amount The amount intended to be presented to the user.
     * @param isoCurrencyCode The amount's ISO 4217 currency code.
     * @param locale The target locale.
     * @return the formatted string, e.g. "£1.00"
     */
    fun formatAmount(
      amount: Int,
      isoCurrencyCode: String,
      locale: Locale = Locale.getDefault()
    ): String {
        // Throws IllegalArgumentException for a code that is not a known ISO 4217 currency.
        val currency = Currency.getInstance(isoCurrencyCode)

        // Minimum and maximum digits both follow the currency, so GBP 100 becomes 100 / 10^2 =
        // 1.0, shown as "£1.00", and a zero-digit currency divides by 1.
        return NumberFormat.getCurrencyInstance(locale).also { format ->
            format.maximumFractionDigits = currency.defaultFractionDigits
            format.minimumFractionDigits = currency.defaultFractionDigits
            format.currency = currency
        }.format(amount / 10.0.pow(currency.defaultFractionDigits))
    }
}
