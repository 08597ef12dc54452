/*
 * Builds a credit score summary from the response, with a missing previous score set to 0 and the
 * report timestamp turned into day.month.year text at construction.
 */
package account

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import uk.co.alviro.android.dataclasses.alverio.AlveRioCreditSummaryResponse
import uk.co.alviro.android.dataclasses.alverio.AlveRioScoreReasonCodes

class AlveRioSummary(data: AlveRioCreditSummaryResponse) {

    val creditScore: Int = data.creditScore
    val lastCreditScore: Int = data.lastCreditScore ?: 0
    val reportDate: String = formatReportDate(data.reportDate)
    val scoreReasonCodes: List<AlveRioScoreReasonCodes> = data.scoreReasonCodes

    /**
     * Text that fails to parse throws ParseException, which is caught, so the result is an empty
     * string and never null. parse reads from the start of the string and ignores any characters
     * after the matched pattern.
     */
    private fun formatReportDate(rawDate: String): String {
        var result = ""
        try {
            val inSdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.UK)
            val date = inSdf.parse(rawDate)
            val outSdf = SimpleDateFormat("dd.MM.yyyy", Locale.UK)
            date?.let {
                outSdf.format(it)?.uppercase(Locale.UK)?.let { formattedDate ->
                    result = formattedDate
                }
            }
        } catch (pe: ParseException) {
            // do nothing - if we can't display a date we can't display a date
        }
        return result
    }
}
