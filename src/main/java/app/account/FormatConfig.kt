/*
 * Shared formatting settings: UK locale, GMT zone and a currency formatter built once from that
 * locale.
 */
package app.account

import java.text.NumberFormat
import java.util.Locale
import org.threeten.bp.ZoneId

object FormatConfig {

    val locale: Locale = Locale.UK
    val zoneId:ZoneId = ZoneId.of("GMT")
    val currencyFormat: NumberFormat = NumberFormat.getCurrencyInstance(locale)


}
