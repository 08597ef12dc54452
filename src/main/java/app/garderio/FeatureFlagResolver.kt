/*
 * Answers capability questions by combining BrandRemoteConfig, a FeatureToggleStore and
 * UserEntitlements. Flags with a toggle counterpart go through useFeatureToggles: when the store's
 * master toggle is on, the toggle value replaces the remote-config value entirely, and otherwise
 * remote config decides. The can-style checks instead AND a remote flag with a user entitlement,
 * and the two transfer checks also exclude brands reported by BrandRemoteConfig's companion.
 * clearUserData resets the entitlement and toggle sources and leaves remote config untouched.
 */
package app.garderio

import app.entitlements.PermissionsProvider
import app.entitlements.UserEntitlements

/**
 * Resolves capability flags from remote config, feature toggles and user entitlements.
 */
class FeatureFlagResolver(
    private val remoteConfig: BrandRemoteConfig,
    private val userEntitlements: UserEntitlements,
    private val featureToggles: FeatureToggleStore
) : PermissionsProvider {

    fun isComplaintsEnabled(): Boolean = remoteConfig.isComplaints()

    fun isFaqsEnabled(): Boolean = remoteConfig.isFaqs()

    override fun isChatEnabled(): Boolean = remoteConfig.isChat()

    /**
     * Backed by cookie flags rather than entitlements, reading the store's isCookiesEnabled or
     * remote KeyIcoCookies depending on the master toggle.
     */
    override fun hasRequiredPermissions(): Boolean =
        if (useFeatureToggles()) featureToggles.isCookiesEnabled else remoteConfig.isIcoCookies()

    fun isViewMyPin(): Boolean = remoteConfig.isViewMyPin()

    /**
     * Both conditions must be true, and && short-circuits, so entitlements are not consulted when
     * the remote flag is off.
     */
    fun canEOffers(): Boolean = remoteConfig.isEOffers() && userEntitlements.hasEOffers()

    override fun isCreditReportEnabled(): Boolean =
        if (useFeatureToggles()) featureToggles.isCcCreditReport else remoteConfig.isCreditReport()

    fun isInboxEnabled(): Boolean = remoteConfig.isInbox()

    fun isWelcomePortal(): Boolean = remoteConfig.isWelcomePortal()

    override fun isGooglePayEnabled(): Boolean = remoteConfig.isGooglePayEnabled()

    override fun isNativePayments(): Boolean =
        if (useFeatureToggles()) featureToggles.isNativePayments else remoteConfig.isNativePayments()

    override fun isUnauthenticatedChat(): Boolean =
        if (useFeatureToggles()) featureToggles.isUnauthenticatedChat else remoteConfig.isUnauthenticatedChat()

    override fun isGraphQlEnabled(): Boolean =
        if (useFeatureToggles()) featureToggles.isGraphQl else remoteConfig.isGraphQlEnabled()

    override fun isNativeDirectDebit(): Boolean =
        if (useFeatureToggles()) featureToggles.isNativeDd else remoteConfig.isNativeDirectDebit()

    override fun isFasterPayments(): Boolean =
        if (useFeatureToggles()) featureToggles.isFasterPayments else remoteConfig.isFasterPayments()

    override fun isTrustedRetailers(): Boolean =
        if (useFeatureToggles()) featureToggles.isTrustedRetailersEnabled else remoteConfig.isTrustedRetailers()

    override fun isPsd2Login(): Boolean = remoteConfig.isPsd2Login()

    override fun isPay2021Enabled(): Boolean = remoteConfig.isPay2021()

    override fun isNewTransactionTab(): Boolean =
        if (useFeatureToggles()) featureToggles.isTransactionsTab else remoteConfig.isNewTransactionTab()

    override fun isAlveRio(): Boolean =
        if (useFeatureToggles()) featureToggles.isAlveRio else remoteConfig.isAlveRio()

    override fun isCcScoreSimulator(): Boolean =
        if (useFeatureToggles()) featureToggles.isCcScoreSimulator else remoteConfig.isCcScoreSimulator()

    override fun isOptionalLogging(): Boolean =
        if (useFeatureToggles()) featureToggles.isOptionalLogging else remoteConfig.isOptionalLogging()

    fun canAccessAccountSettings(): Boolean =
        remoteConfig.isAccountSettings() && userEntitlements.hasAccountSummary()

    fun canManageCardholders(): Boolean =
        remoteConfig.isAdditionalCardholders() && userEntitlements.hasAdditionalCardHolders()

    override fun canMakePayment(): Boolean =
        remoteConfig.isMakePayment() && userEntitlements.hasMakeAPayment()

    fun canManageDirectDebit(): Boolean =
        remoteConfig.isManageDirectDebit() && userEntitlements.hasManageDirectDebit()

    /**
     * Alias of canManageDirectDebit for the PermissionsProvider contract, so submitting and
     * managing share one gate.
     */
    override fun canSubmitDirectDebit(): Boolean = canManageDirectDebit()

    /**
     * Three conditions are checked in order. The last one uses the companion check, which does not
     * depend on this resolver's remoteConfig instance or its brand.
     */
    fun canBalanceTransfer(): Boolean =
        remoteConfig.isBalanceTransfer() && userEntitlements.hasBalanceTransfer()
                && !BrandRemoteConfig.isTransferRestrictedBrand()

    fun canMoneyTransfer(): Boolean =
        remoteConfig.isMoneyTransfer() && userEntitlements.hasMoneyTransfer()
                && !BrandRemoteConfig.isTransferRestrictedBrand()

    fun canCardActivation(): Boolean =
        remoteConfig.isCardActivation() && userEntitlements.hasCardActivation()

    fun isNativeCardActivation(): Boolean =
        if (useFeatureToggles()) featureToggles.isNativeCa else remoteConfig.isNativeCardActivation()

    fun isLostOrStolenEnabled(): Boolean = remoteConfig.isLostOrStolen()

    /**
     * Shares hasRedeemVouchers with canRewardRedeemTerms, so losing that entitlement turns both
     * off.
     */
    fun canUseMyRewards(): Boolean =
        remoteConfig.isMyRewards() && userEntitlements.hasRedeemVouchers()

    fun isCreditLimitIncreaseEnabled(): Boolean = remoteConfig.isCreditLimitIncrease()

    fun isNativeAccountSummary(): Boolean =
        if (useFeatureToggles()) featureToggles.isNativeAs else remoteConfig.isNativeAccountSummary()

    fun canRewardTerms(): Boolean =
        remoteConfig.isRewardTerms() && userEntitlements.hasRewardsTermsPage()

    fun canRewardRedeemTerms(): Boolean =
        remoteConfig.isRewardRedeemTerms() && userEntitlements.hasRedeemVouchers()

    fun isTransactionDetails(): Boolean =
        if (useFeatureToggles()) featureToggles.isTransactionDetails else remoteConfig.isTransactionDetails()

    override fun isBrandClosed(): Boolean =
        if (useFeatureToggles()) featureToggles.isBrandClosed else remoteConfig.isBrandClosed()

    fun isNewUrlAccountSummary(): Boolean =
        if (useFeatureToggles()) featureToggles.isAccountSummaryNewUrl else remoteConfig.isNewUrlAccountSummary()

    fun isInstalmentPlans(): Boolean =
        if (useFeatureToggles()) featureToggles.isInstalmentPlansEnabled else remoteConfig.isInstalmentPlans()

    override fun isOnboardingAccountSummary(): Boolean =
        if (useFeatureToggles()) featureToggles.isOnBoarding else remoteConfig.isOnboardingAccountSummary()

    /**
     * Clears entitlements before toggles. Afterwards, useFeatureToggles reads whatever
     * isMasterToggle the cleared store reports.
     */
    fun clearUserData() {
        userEntitlements.clearEntitlements()
        featureToggles.clearAll()
    }

    /**
     * Read on every call rather than cached, so flipping the master toggle switches every
     * toggle-aware getter at once, even mid-session.
     */
    private fun useFeatureToggles(): Boolean = featureToggles.isMasterToggle
}
