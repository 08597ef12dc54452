/*
 * Pairs each payments type with the same strings PayOnlineType uses. fromAnnotation returns the
 * exact match or throws NoSuchElementException.
 */
package uk.co.alviro.creditcard.core.model.data

enum class PaymentsType(val annotation:String) {
    STATEMENT("statementBalance"),
    BOOSTED("boosted"),
    REQUESTED("requested"),
    DELTA("boostedContractualDelta"),
    CONTRACTUAL("contractualMinimum"),
    CURRENT_BALANCE("currentBalance");

    companion object {
        fun fromAnnotation(s: String) = values().first { it.annotation == s }
    }
}
