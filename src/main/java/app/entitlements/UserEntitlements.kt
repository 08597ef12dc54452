/*
 * Keeps the entitlement keys whose value is "allow" and answers each feature check by looking for
 * that key in the kept list. The list is replaced as a whole inside synchronized writers and read
 * through a volatile field, so a check sees either the old list or the new one.
 */
package app.entitlements

import java.util.Collections

class UserEntitlements {
    @Volatile
    private var allowedEntitlements: List<String> = Collections.synchronizedList(emptyList())

    fun hasAccountSummary(): Boolean =
        allowedEntitlements.contains("accountSummary")

    fun hasAdditionalCardHolders(): Boolean =
        allowedEntitlements.contains("additionalCardHolders")

    fun hasBalanceTransfer(): Boolean =
        allowedEntitlements.contains("balanceTransfer")

    fun hasCardActivation(): Boolean =
        allowedEntitlements.contains("cardActivation")

    fun hasEOffers(): Boolean =
        allowedEntitlements.contains("eOffers")

    fun hasMakeAPayment(): Boolean =
        allowedEntitlements.contains("makeAPayment")

    fun hasManageDirectDebit(): Boolean =
        allowedEntitlements.contains("manageDirectDebit")

    fun hasMoneyTransfer(): Boolean =
        allowedEntitlements.contains("moneyTransfer")

    fun hasRedeemVouchers(): Boolean =
        allowedEntitlements.contains("redeemVouchers")

    fun hasRewardsTermsPage(): Boolean =
        allowedEntitlements.contains("rewardsTermsPage")

    /**
     * After this call, every has-check returns false until setEntitlements is called again.
     */
    @Synchronized fun clearEntitlements() {
        allowedEntitlements = Collections.synchronizedList(emptyList())
    }

    /**
     * Values are matched ignoring case, but keys must match exactly. For example, {"eOffers":
     * "ALLOW", "makeAPayment": "deny"} makes hasEOffers true and hasMakeAPayment false.
     */
    @Synchronized fun setEntitlements(userEntitlements: Map<String, String>) {
        allowedEntitlements = Collections.synchronizedList(
            userEntitlements
                .filter { it.value.equals("allow", ignoreCase = true) }
                .keys
                .toList()
        )
    }
}
