/*
 * Pairs each online payment type with its string. fromAnnotation returns the matching constant and
 * throws NoSuchElementException when nothing matches.
 */
package uk.co.alviro.creditcard.core.model.data

enum class PayOnlineType(val annotation:String) {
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
