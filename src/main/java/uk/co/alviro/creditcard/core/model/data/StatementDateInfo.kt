/*
 * Wraps a StatementDate in a Serializable view whose getters read the wrapped object on every
 * access. It exposes the ids and raw date strings, plus day-month labels built by
 * formatIsoDateTimeWithOffset.
 */
package uk.co.alviro.creditcard.core.model.data

import java.io.Serializable
import uk.co.alviro.android.dataclasses.StatementDate
import uk.co.alviro.creditcard.core.utils.formatIsoDateTimeWithOffset

class StatementDateInfo(
    private val statementDate: StatementDate
) : Serializable {

    val statementId: String
        get() = statementDate.statementId

    val occurrenceId: String
        get() = statementDate.occurenceId

    val date: String
        get() = statementDate.statementDate

    val startDate: String
        get() = statementDate.startDate

    /**
     * Both day-month labels pass the same dd MMM pattern, so they share one format.
     */
    val statementDateDayMonth: String
        get() = statementDate.statementDate.formatIsoDateTimeWithOffset("dd MMM")

    val startDateDayMonth: String
        get() = statementDate.startDate.formatIsoDateTimeWithOffset("dd MMM")
}
