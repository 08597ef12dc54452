/*
 * Exposes display-ready values from an AccountDetailsData record, turning nulls into empty
 * strings, zero or false. Most amount getters divide the stored value by 100 before returning it,
 * but the cashback, carried-over and earned figures come back undivided. The unread-statement and
 * unread-letter flags are computed once at construction from their counts. Every other getter
 * reads the held record on each call.
 */
package account

import uk.co.alviro.android.dataclasses.AccountDetailsData
import uk.co.alviro.creditcard.core.utils.formatCurrency
import uk.co.alviro.creditcard.core.utils.parsePercentage

class AccountSummary(data: AccountDetailsData) {
  private val details: AccountDetailsData

  private val hasUnreadStatements: Boolean
  private val hasUnreadLetters: Boolean

  init {
    details = data
    // A count of zero or less gives false.
    hasUnreadStatements = details.unreadStatementCount > 0
    hasUnreadLetters = details.unreadLetterCount > 0
  }

  fun getLastPaymentReceivedDate(): String {
    return details.lastPaymentReceivedDate.orEmpty()
  }

  fun getMobileTelephone2(): String {
    return details.customer.mobileTelephone.orEmpty()
  }

  fun getNextMinimumPayment(): Double {
    // For example, a stored 2550 returns 25.5, and null returns 0.0.
    return (details.nextMinimumPayment?.toDouble() ?: 0.0) / 100.0
  }

  fun getOrgAndLogo(): Pair<String, String> {
    // A null org or logo becomes an empty string, which then matches no branch in
    // isOrgLogoEligible.
    return (details.org ?: "") to (details.logo ?: "")
  }

  fun getPaymentDueDate(): String {
    return details.paymentDueDate.orEmpty()
  }

  fun getPreviousBrand(): String {
    return details.previousBrand.orEmpty()
  }

  fun getRecommendedExtraPayment(): Double {
    return (details.recommendedExtraPayment?.toDouble() ?: 0.0) / 100
  }

  fun getTotalCashback(): Double {
    // Unlike the balance getters, this value is not divided by 100.
    return details.totalCashback?.toDouble() ?: 0.0
  }

  fun isOrgLogoEligible(): Boolean {
    val (org, logo) = getOrgAndLogo()
    // Eligibility needs both the org code and a logo listed under that org. For example, org "731"
    // with logo "501" is true, "731" with "505" is false, and any unlisted org is false.
    return when (org) {
      "110" -> logo in listOf("500", "550", "600")
      "391" -> logo in listOf("500", "505", "510", "515", "520")
      "392" -> logo in listOf("400", "500", "505", "590", "595")
      "730" -> logo in listOf("500", "501", "505")
      "731" -> logo == "500" || logo == "501"
      "732" -> logo in listOf("510", "511", "515", "516", "521", "526", "531", "535", "536", "540", "541", "545", "546")
      "733" -> logo in listOf("500", "501", "505")
      "735" -> logo == "501" || logo == "511"
      "736" -> logo == "501" || logo == "511"
      else -> false
    }
  }

  fun getPaymentRequested(): Double {
    return (details.paymentRequested?.toDouble() ?: 0.0) / 100
  }

  fun getAccountNumber(): String {
    return details.accountNumber.orEmpty()
  }

  fun getApr2(): Double {
    // The APR string is parsed as a percentage, and a null APR gives 0.0.
    return details.productDetails.apr?.let { it.parsePercentage().toDouble() } ?: 0.0
  }

  fun getAvailableToSpend(): Double {
    // The Float is widened to Double before the division, and a null stored value yields 0.0.
    return (details.availableToSpend ?: 0.0f).toDouble() / 100
  }

  fun getCurrentBalance(): Double {
    return (details.currentBalance ?: 0.0f).toDouble() / 100
  }

  fun getCurrentBalanceRealTime(): Double {
    return (details.currentBalanceRealTime ?: 0.0f).toDouble() / 100
  }

  /**
   * Returned as it is, including null, unlike the other numeric getters.
   */
  fun getBoostAmount(): Int? {
    return details.boostAmount
  }

  fun getCarriedOver(): Double {
    return details.carriedOver?.toDouble() ?: 0.0
  }

  fun getCreditLimit(): Double {
    return (details.creditLimit ?: 0.0f).toDouble() / 100
  }

  fun getCustomerNumber2(): String {
    return details.customer.customerNumber.orEmpty()
  }

  fun getDetails(): AccountDetailsData {
    return details
  }

  fun getEarnedSinceLastStatementDate(): Double {
    return details.earnedSinceLastStatementDate?.toDouble() ?: 0.0
  }

  fun getEmail2(): String {
    return details.customer.email.orEmpty()
  }

  fun getEntitlements(): Map<String, String> {
    return details.entitlements
  }

  fun getFirstName2(): String {
    return details.customer.firstName.orEmpty()
  }

  fun getFullName2(): String {
    return details.customer.fullName.orEmpty()
  }

  fun hasUnreadLetters(): Boolean {
    return hasUnreadLetters
  }

  fun hasUnreadStatements(): Boolean {
    return hasUnreadStatements
  }

  fun isInCollections(): Boolean {
    return details.isInCollections ?: false
  }

  fun isInPD36(): Boolean {
    return details.isInPD36 ?: false
  }

  /**
   * Returns the raw nullable flag rather than defaulting to false.
   */
  fun getOverLimit(): Boolean? {
    return details.isoverlimit
  }

  fun isPaymentFreezeActive(): Boolean {
    return details.isPaymentFreezeActive ?: false
  }

  fun isPaymentMatchActive(): Boolean {
    return details.isPaymentMatchActive ?: false
  }

  fun getCardNumberLast4(): String {
    // Keeps the last four characters. A shorter number is returned whole, and a null one becomes
    // an empty string.
    return details.cardNumber?.takeLast(4) ?: ""
  }

  fun getLastPaymentFormatted(): String {
    val lastPayment = details.lastPayment ?: 0.0f
    // A null last payment is formatted as zero.
    return formatCurrency(lastPayment.toDouble() / 100)
  }

  fun getLastPaymentReceivedFormatted(): String {
    val payRec = details.lastPaymentReceived
    // Null or empty text gives an empty string rather than a formatted zero.
    return if (payRec.isNullOrEmpty()) {
      ""
    } else {
      formatCurrency(payRec.toDouble())
    }
  }
}
