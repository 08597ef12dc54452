/*
 * Converts a sub-state string into SendPennyDropCodeResponseSubState by exact, case-sensitive
 * match.
 */
package uk.co.alviro.android.dataclasses

fun String.toSendPennyDropCodeResponseSubState(): SendPennyDropCodeResponseSubState {
    // Any string not listed, including an empty one or one that differs only in case, falls back
    // to EMPTY rather than throwing.
    return when (this) {
        "invalidBankAccount" -> SendPennyDropCodeResponseSubState.INVALID_BANK_ACCOUNT
        "noChangeYet" -> SendPennyDropCodeResponseSubState.NO_CHANGE_YET
        "noMoreCodes" -> SendPennyDropCodeResponseSubState.NO_MORE_CODES
        "noChange" -> SendPennyDropCodeResponseSubState.NO_CHANGE
        "noMoreAccounts" -> SendPennyDropCodeResponseSubState.NO_MORE_ACCOUNTS
        "invalidBankDetails" -> SendPennyDropCodeResponseSubState.INVALID_BANK_DETAILS
        else -> SendPennyDropCodeResponseSubState.EMPTY
    }
}
