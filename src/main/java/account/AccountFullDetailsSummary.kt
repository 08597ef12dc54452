/*
 * Wraps an AccountFullDetailsData record and answers read-only questions about it: account number,
 * BNPL and promo flags, direct debit, due date, collections state and block codes. The
 * direct-debit flag and due date are copied once at construction, and the other answers are read
 * from the held record on each call. The block-code checks compare the record's two block-code
 * fields against a set of single-letter codes.
 */
package account

import uk.co.alviro.android.dataclasses.AccountFullDetailsData
import uk.co.alviro.android.dataclasses.PD36Data

class AccountFullDetailsSummary(data: AccountFullDetailsData) {
  private val details: AccountFullDetailsData
  private val hasDirectDebit: Boolean
  private val paymentDueDate: String

  init {
    details = data
    hasDirectDebit = data.hasDirectDebit
    // A null due date becomes an empty string, so getPaymentDueDate never returns null.
    paymentDueDate = data.paymentDueDate.orEmpty()
  }

  fun getAccountNumber(): String {
    return details.accountNumber
  }

  fun hasBnpl(): Boolean {
    return details.hasBnpl
  }

  fun isDirectDebitActive(): Boolean {
    return hasDirectDebit
  }

  fun hasPromoPlan(): Boolean {
    return details.hasPromoPlan
  }

  fun getPaymentDueDate(): String {
    return paymentDueDate
  }

  fun getPd36Data(): PD36Data = details.pD36

  fun isInCollections(): Boolean = details.isInCollections

  /**
   * True when either block-code field is non-empty, so an empty string counts as no code.
   */
  fun hasBlockCode(): Boolean {
    return details.blockCode1.isNotEmpty() || details.blockCode2.isNotEmpty()
  }

  /**
   * An exact, case-sensitive match against either block code. For example, blockCode1 "C" with
   * codes ["A","C"] gives true, and an empty codes array gives false.
   */
  fun hasBlockCodeIn(codes: Array<String>): Boolean =
    codes.any { it == details.blockCode1 || it == details.blockCode2 }

  /**
   * B, Q, S and T are absent from this list, so a block code of "B" counts as a block code but not
   * as a restricted one.
   */
  fun hasRestrictedBlockCode(): Boolean =
    hasBlockCodeIn(
      arrayOf(
        "A",
        "C",
        "D",
        "E",
        "F",
        "G",
        "H",
        "I",
        "J",
        "K",
        "L",
        "M",
        "N",
        "O",
        "P",
        "R",
        "U",
        "V",
        "W",
        "X",
        "Y",
        "Z",
      ),
    )
}
