package app.entitlements

/** What this customer and brand may use, as the flag resolver works it out. */
interface PermissionsProvider {
    fun isChatEnabled(): Boolean
    fun hasRequiredPermissions(): Boolean
    fun isCreditReportEnabled(): Boolean
    fun isGooglePayEnabled(): Boolean
    fun isNativePayments(): Boolean

    /** The 2021 Pay tab (PayFragment2021) in place of the older PayFragment. */
    fun isPay2021Enabled(): Boolean
    fun isUnauthenticatedChat(): Boolean
    fun isGraphQlEnabled(): Boolean
    fun isNativeDirectDebit(): Boolean
    fun isFasterPayments(): Boolean
    fun isTrustedRetailers(): Boolean
    fun isPsd2Login(): Boolean
    fun isNewTransactionTab(): Boolean
    fun isAlveRio(): Boolean
    fun isCcScoreSimulator(): Boolean
    fun isOptionalLogging(): Boolean
    fun isBrandClosed(): Boolean
    fun isOnboardingAccountSummary(): Boolean
    fun canMakePayment(): Boolean
    fun canSubmitDirectDebit(): Boolean
}
