/*
 * Builds a per-brand feature-flag table and brand-specific web URLs for the app. Construction
 * resets the companion's shared flags map to defaultFlags, then layers on the overrides chosen by
 * brandName. Most getters read that map live, while newUrlAccountSummary and graphQlEnabled are
 * read once, right after the init block. URLs are assembled from the host taken from the
 * environment details, then the lowercased brandName, then a path from urlPaths. Because flags
 * lives in the companion, every instance shares it, and the last call to applyDefaultFlags, from
 * any instance, decides what all instances report.
 */
package app.garderio

import account.EnvironmentConfig
import android.content.Context
import android.os.Environment
import app.entitlements.GardeRio
import java.io.File
import java.util.HashMap
import java.util.Locale

class BrandRemoteConfig(context: Context, private val brandName: String) : GardeRio {

    /**
     * Resolved once per instance, and any exception from getExternalFilesDir yields null. Every
     * later use goes through ?.let, so environment recording and the init-time reporter calls do
     * nothing when no documents directory is available.
     */
    private val documentsDir: File? = try {
        context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absoluteFile
    } catch (e: Exception) {
        null
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this runs after
     * documentsDir is assigned and before the two snapshot properties below. The reporter calls
     * happen only when documentsDir is non-null.
     */
    init {
        applyDefaultFlags()
        documentsDir?.let { dir ->
            NoOpEnvironmentReporter.onStart(dir)
            NoOpEnvironmentReporter.onStop(dir)
        }
    }

    /**
     * Captured once at construction, after the init block has filled flags, so later changes to
     * the shared map do not reach it. A missing key gives false.
     */
    private val newUrlAccountSummary = flags["use_new_url_account_summary"] ?: false
    /**
     * This is the same one-time snapshot, and it sees a brand override of KeyGraphQL because
     * overrides are applied in init before this initializer runs. For the brand that sets
     * KeyGraphQL true, this stays true even if another instance reapplies defaults later.
     */
    private val graphQlEnabled = flags["KeyGraphQL"] ?: false

    /**
     * This is public, so it can be called again after construction: putAll writes back every
     * default key, undoing earlier overrides, and then the brand overrides are reapplied. Keys set
     * only by overrides and absent from defaultFlags, such as change_billing_date, are not reset
     * by putAll and stay in the shared map.
     */
    fun applyDefaultFlags() {
        flags.putAll(defaultFlags)
        applyBrandFlagOverrides()
    }

    /**
     * Matches brandName exactly and case-sensitively, unlike matchesBrand, so a brandName
     * differing only in case gets no overrides and keeps pure defaults. An unmatched name falls
     * through the when, which has no else branch. Each branch only writes keys; for example, one
     * branch turns cli_more_menu and faster_payments on and three default-true keys off.
     */
    private fun applyBrandFlagOverrides() {
        when (brandName) {
            "Aqua" -> {
                flags["credit_coach"] = true
                flags["faster_payments"] = true
                flags["key_unauthenticated_chat"] = true
            }

            "Opus" -> {
                flags["faster_payments"] = true
                flags["key_unauthenticated_chat"] = true
                flags["chat_visibility"] = true
            }

            "Marbles" -> {
                flags["faster_payments"] = true
                flags["key_unauthenticated_chat"] = true
                flags["chat_visibility"] = true
            }

            "Pulse" -> {
                flags["faster_payments"] = true
                flags["key_unauthenticated_chat"] = true
            }

            "Fluid" -> {
                flags["faster_payments"] = true
                flags["key_unauthenticated_chat"] = true
            }

            "Amazon" -> {
                flags["faster_payments"] = true
                flags["key_unauthenticated_chat"] = true
                flags["instalment_plans"] = true
            }

            "Bip" -> {
                flags["KeyIcoCookies"] = true
                flags["native_account_summary"] = false
                flags["key_on_boarding_account_summary"] = false
            }

            "Bop" -> {
                flags["KeyGraphQL"] = true
            }

            "Debenhams" -> {
                flags["faster_payments"] = true
                flags["key_unauthenticated_chat"] = true
            }

            "Wallis" -> {
                flags["faster_payments"] = true
            }

            "DorothyPerkins" -> {
                flags["faster_payments"] = true
            }

            "Burton" -> {
                flags["faster_payments"] = true
            }

            "Evans" -> {
                flags["faster_payments"] = true
            }

            "HouseOfFraser" -> {
                flags["faster_payments"] = true
            }

            "Argos" -> {
                flags["faster_payments"] = true
                flags["change_billing_date"] = true
            }

            "Tui" -> {
                flags["faster_payments"] = true
            }

            "NewPay" -> {
                flags["cli_more_menu"] = true
                flags["faster_payments"] = true
                flags["key_trusted_retailers"] = false
                flags["google_pay_enabled"] = false
                flags["key_psd2_auth_spend"] = false
            }
        }
    }

    /**
     * Concatenates host, lowercased brand and the path for key without adding separators. For
     * example, webBaseURL "H/", brandName "Xyz" and key "faqs" give "H/xyz/help/faqs?mobile=true".
     * An unknown key makes urlPaths[key] null, which the + operator appends as the text "null".
     */
    override fun getUrl(key: String): String = getHost() + getBrandPath() + urlPaths[key]

    override fun getEvdeDexConfig(): EvdeDexConfig = EvdeDexConfig("YOUR_BRAND_ID", "YOUR_APP_INSTALLATION_ID")

    fun isComplaints(): Boolean = flags["complaints"] ?: false

    fun isFaqs(): Boolean = flags["faqs"] ?: false

    fun isChat(): Boolean = flags["chat"] ?: false

    fun isViewMyPin(): Boolean = flags["view_my_pin"] ?: false

    fun isEOffers(): Boolean = flags["e_offers"] ?: false

    fun isCreditReport(): Boolean = flags["keyCcCreditReport"] ?: false

    fun isInbox(): Boolean = flags["inbox"] ?: false

    fun isWelcomePortal(): Boolean = flags["welcome_portal"] ?: false

    /**
     * Unlike the other getters, this falls back to true. Since e_statements is in neither
     * defaultFlags nor any override, the fallback alone decides the result.
     */
    override fun isEStatementsEnabled(): Boolean = flags["e_statements"] ?: true

    fun isAlveRio(): Boolean = flags["credit_coach"] ?: false

    fun isNativeCardActivation(): Boolean = flags["native_card_activation"] ?: false

    fun isCardActivation(): Boolean = flags["card_activation"] ?: false

    fun isMakePayment(): Boolean = flags["make_payment"] ?: false

    fun isPsd2Login(): Boolean = flags["PSD2_login"] ?: false

    fun isManageDirectDebit(): Boolean = flags["manage_direct_debit"] ?: false

    fun isAdditionalCardholders(): Boolean = flags["additional_cardholders"] ?: false

    fun isMoneyTransfer(): Boolean = flags["money_transfer"] ?: false

    fun isBalanceTransfer(): Boolean = flags["balance_transfer"] ?: false

    fun isNativeAccountSummary(): Boolean = flags["native_account_summary"] ?: false

    fun isLostOrStolen(): Boolean = flags["lost_or_stolen"] ?: false

    fun isMyRewards(): Boolean = flags["my_rewards"] ?: false

    fun isCreditLimitIncrease(): Boolean = flags["credit_limit_increase"] ?: false

    fun isAccountSettings(): Boolean = flags["account_settings"] ?: false

    fun isRewardTerms(): Boolean = flags["reward_terms"] ?: false

    fun isRewardRedeemTerms(): Boolean = flags["reward_redeem_terms"] ?: false

    fun isGooglePayEnabled(): Boolean = flags["google_pay_enabled"] ?: false

    fun isUnauthenticatedChat(): Boolean = flags["key_unauthenticated_chat"] ?: false

    fun isFasterPayments(): Boolean = flags["faster_payments"] ?: false

    fun isNativeDirectDebit(): Boolean = flags["NATIVE_DD"] ?: false

    override fun isChatStartWithOptions(): Boolean = flags["chat_start_with_options"] ?: false

    fun isGraphQlEnabled(): Boolean = graphQlEnabled

    fun getEnvironmentName(): String? = NoOpEnvironmentReporter.tag

    override fun getEnvDetails(): EnvironmentConfig = NoOpEnvironmentReporter.envDetails

    /**
     * Does nothing when documentsDir is null, so the details are not recorded on devices where the
     * directory could not be resolved.
     */
    fun saveEnvDetails(envDetails: EnvironmentConfig) {
        documentsDir?.let { NoOpEnvironmentReporter.recordEnvironment(it, envDetails) }
    }

    /**
     * Builds the brand login page with a percent-encoded ReturnUrl, where %2F is '/'. For
     * brandName "Xyz" the query is ReturnUrl=%2Fxyz%2Ftransactions-and-statements, which means
     * returning to /xyz/transactions-and-statements after login.
     */
    override fun getLoginUrl(): String = getHost() + getBrandPath() + "/login?ReturnUrl=%2F" + getBrandPath() + "%2Ftransactions-and-statements"

    override fun getFaqsUrl(): String = getUrl("faqs")

    override fun getBaseUrl(): String = getHost() + getBrandPath()

    /**
     * Uses the same null guard as saveEnvDetails, and a null baseUrl is passed through unchanged.
     */
    fun setEnvBaseUrl(baseUrl: String?) {
        documentsDir?.let { NoOpEnvironmentReporter.recordEntry(it, baseUrl) }
    }

    /**
     * removeSuffix strips at most one trailing slash, so "D/" and "D" both give "D/ref" with no
     * doubled slash, while "D//" still gives "D//ref".
     */
    override fun buildApplicationUrl(applicationRef: String): String {
        val docUrl = NoOpEnvironmentReporter.envDetails.onBoardingDocsUrl.removeSuffix("/")
        return "$docUrl/$applicationRef"
    }

    fun isTransactionDetails(): Boolean = flags["transaction_details"] ?: false

    fun isTrustedRetailers(): Boolean = flags["key_trusted_retailers"] ?: false

    fun isOnboardingAccountSummary(): Boolean = flags["key_on_boarding_account_summary"] ?: false

    override fun isNativePayments(): Boolean = flags["key_native_payments"] ?: false

    fun isInstalmentPlans(): Boolean = flags["instalment_plans"] ?: false

    fun isNewTransactionTab(): Boolean = flags["new_transaction_tab"] ?: false

    fun isPay2021(): Boolean = flags["pay_2021"] ?: false

    /**
     * Only one brand, matched case-insensitively on brandName, gets a link. Every other brand
     * receives an empty string, so an empty result means there is no page for this brand.
     */
    override fun getCreditBuildingUrl(): String {
        if (matchesBrand("Aqua")) {
            return "https://www.brand-one.example/building-credit"
        }
        return ""
    }

    /**
     * Uses the same single-brand rule as getCreditBuildingUrl, with an empty string for every
     * other brand.
     */
    override fun getCoachFaqUrl(): String {

        if (matchesBrand("Aqua")) {
            return "https://www.brand-one.example/faqs/credit-coach"
        }
        return ""
    }

    fun isCcScoreSimulator(): Boolean = flags["KeyCcScoreSimulator"] ?: false

    fun isOptionalLogging(): Boolean = flags["KeyOptionalLogging"] ?: false

    /**
     * True for every brand except one, compared case-insensitively through the instance
     * matchesBrand.
     */
    override fun isStandardBrand(): Boolean {
        return !matchesBrand("Amazon")
    }

    fun isNewUrlAccountSummary(): Boolean {
        return newUrlAccountSummary
    }

    override fun isIcoCookies(): Boolean {
        return flags["KeyIcoCookies"] ?: false
    }


    fun isBrandClosed(): Boolean = flags["key_brand_closed"] ?: false

    /**
     * Read fresh from the environment details on each call rather than cached, so every URL
     * builder uses whatever details are current.
     */
    fun getHost(): String = getEnvDetails().webBaseURL

    /**
     * Locale.UK pins the lowercasing rules, so the path does not change with the device locale.
     */
    fun getBrandPath(): String = brandName.lowercase(Locale.UK)

    /**
     * Unlike the companion's matchesBrand, this compares against the instance brandName.
     */
    private fun matchesBrand(brand: String): Boolean = brandName.equals(brand, ignoreCase = true)

    fun getBrandWebsiteUrl(): String = "https://www.brand-two.example/"

    companion object {
        /**
         * A single map for the process, shared by every instance. applyDefaultFlags fills it and
         * the getters read it.
         */
        private val flags = HashMap<String, Boolean>()

        /**
         * Starting values written into flags before the brand overrides. Getters whose key is
         * missing here, such as pay_2021, use their own elvis fallback instead.
         */
        private val defaultFlags: Map<String, Boolean> = hashMapOf(
            "view_my_pin" to true,
            "credit_coach" to false,
            "e_offers" to true,
            "chat" to true,
            "chat_visibility" to false,
            "reward_redeem_terms" to true,
            "reward_terms" to true,
            "complaints" to true,
            "faqs" to true,
            "account_settings" to true,
            "additional_cardholders" to true,
            "lost_or_stolen" to true,
            "card_activation" to true,
            "my_rewards" to true,
            "credit_limit_increase" to true,
            "money_transfer" to true,
            "balance_transfer" to true,
            "manage_direct_debit" to true,
            "make_payment" to true,
            "welcome_portal" to true,
            "inbox" to true,
            "PSD2_login" to true,
            "NATIVE_DD" to false,
            "native_card_activation" to false,
            "google_pay_enabled" to true,
            "faster_payments" to false,
            "chat_start_with_options" to false,
            "transaction_details" to true,
            "native_account_summary" to true,
            "new_transaction_tab" to true,
            "cli_more_menu" to false,
            "key_psd2_auth_spend" to true,
            "key_unauthenticated_chat" to false,
            "instalment_plans" to false,
            "key_trusted_retailers" to true,
            "key_brand_closed" to false,
            "key_on_boarding_account_summary" to true,
            "keyCcCreditReport" to true,
            "KeyCcScoreSimulator" to true,
            "KeyOptionalLogging" to false,
            "KeyIcoCookies" to false,
            "KeyGraphQL" to false,
            "key_native_payments" to false,
        )

        /**
         * Built once when the companion initializes, before any instance exists, so the two
         * computed entries come from companion helpers and cannot depend on an instance's
         * brandName. The keys additional_card_holders and rewards_terms are spelled differently
         * from the matching flag keys.
         */
        private val urlPaths: HashMap<String, String> = hashMapOf(
            "help" to "/help/help-and-support?mobile=true",
            "reset_passcode" to "/recovery/reset-passcode?mobile=true",
            "reset_passcode_mastercard" to buildResetPasscodePath(),
            "unlock_account" to "/unlock-account?mobile=true",
            "retrieve_username" to "/recovery/retrieve-username?mobile=true",
            "reset_password" to "/recovery/reset-password?mobile=true",
            "register" to "/register?mobile=true",
            "account_summary" to "/account-summary?mobile=mobile-navlinks&mobile=true",
            "account_summary_new" to "/important-message-regarding-your-account?mobile=true",
            "contact_us_logged_in" to "/help/help-and-support?mobile=mobile-navlinks&version=4&mobile=true",
            "contact_us" to "/help/help-and-support?mobile=mobile-navlinks&mobile=true",
            "make_a_payment" to "/payments-and-transfers/make-a-payment?mobile=mobile-navlinks&mobile=true",
            "direct_debit" to "/payments-and-transfers/direct-debit?mobile=mobile-navlinks&mobile=true",
            "balance_transfer" to "/payments-and-transfers/balance-transfer?mobile=mobile-navlinks&mobile=true&tmx=true&sca=true",
            "money_transfer" to "/payments-and-transfers/money-transfer?mobile=mobile-navlinks&mobile=true&tmx=true&sca=true",
            "credit_limit_increase" to "/my-card/credit-limit-increases?mobile=mobile-navlinks&version=3&mobile=true",
            "my_rewards" to "/my-card/my-rewards?mobile=mobile-navlinks&mobile=true",
            "card_activation" to "/my-card/card-activation?mobile=true&sca=true",
            "lost_or_stolen" to "/my-card/lost-and-stolen?mobile=true",
            "additional_card_holders" to "/my-card/additional-cardholders?mobile=true",
            "view_my_pin" to "/my-card/pin-reminder?mobile=true&sca=true",
            "account_settings" to "/messages-and-settings/account-settings?mobile=mobile-navlinks&version=3&mobile=true&sca=true",
            "faqs" to "/help/faqs?mobile=true",
            "complaints" to "/help/complaints?mobile=true",
            "terms_and_conditions" to "/terms-and-conditions?mobile=true",
            "rewards_terms" to buildRewardsTermsPath(),
            "accessibility_policy" to "/accessibility?mobile=true",
            "cookie_policy" to "/cookies?mobile=true",
            "privacy_policy" to "/privacy-policy?mobile=true",
            "legal" to "/legal?mobile=true",
            "e_offers" to "/offers?mobile=true",
            "change_billing_date" to "/payments-and-transfers/payment-due-date?mobile=true",
            "partial_settlement" to "/partial-settlement?mobile=true",
            "currency_calculator" to "/help/currency-exchange",
            "payment_plans" to "/transactions-and-statements?mobile=mobile-navlinks&mobile=true#payment-plans",
            "trusted_retailers" to "/messages-and-settings/trusted-retailers?mobile=true",
            "income-and-expenditure" to "/income-and-expenditure?mobile=true"
        )

        /**
         * Returns the companion's own mutable map, so a caller that edits it changes the paths
         * getUrl uses for every instance.
         */
        fun getUrlPaths(): HashMap<String, String> = urlPaths

        /**
         * Evaluated once during urlPaths initialization, using the companion matchesBrand rather
         * than any instance brandName.
         */
        private fun buildResetPasscodePath(): String =
            if (matchesBrand("Bip")) "/reset-passcode/embedded?mobile=true" else "/reset-passcode?mobile=true"

        /**
         * The first matching branch wins, so the terms-conditions path takes precedence over the
         * other named brand's path. Everything else falls to /reward-terms.
         */
        private fun buildRewardsTermsPath(): String = when {
            usesRewardsTermsConditionsPath() -> "/rewards-terms-conditions?mobile=true"
            matchesBrand("Amazon") -> "/rewards-terms?mobile=true"
            else -> "/reward-terms?mobile=true"
        }

        // Case-insensitive match of the given brand against the fixed "Aqua" brand, not the instance's brandName
        private fun matchesBrand(brand: String): Boolean = "Aqua".equals(brand, ignoreCase = true)

        /**
         * Public, so other classes can query it. It ORs companion matchesBrand checks over five
         * names and, like the path builders, never looks at an instance brandName.
         */
        fun usesRewardsTermsConditionsPath(): Boolean =
            matchesBrand("Burton") || matchesBrand("Debenhams") || matchesBrand("DorothyPerkins") ||
                matchesBrand("Evans") || matchesBrand("Wallis")

        /**
         * Applies any over a one-name list using the companion matchesBrand. FeatureFlagResolver
         * negates the result to gate balance and money transfers, and extending the list adds more
         * restricted names.
         */
        fun isTransferRestrictedBrand(): Boolean = listOf("NewPay").any { matchesBrand(it) }
    }
}
