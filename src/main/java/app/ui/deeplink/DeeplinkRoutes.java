/*
 * Holds one fixed table linking main-screen tabs and optional sections to deeplink path strings.
 * It is built once in the static initializer and shared through the singleton instance. There are
 * 36 entries across five tabs. Within each tab, the entries that name a section come before that
 * tab's entry with a null section, and the main tab's null-section entry with an empty path comes
 * last. Non-empty main-tab paths start with a slash; no other path does.
 */
package app.ui.deeplink;

import java.util.List;

import kotlin.Triple;
import kotlin.collections.CollectionsKt;

import uk.co.alviro.creditcard.model.data.SectionItem.Companion.Section;
import uk.co.alviro.creditcard.ui.main.MainTabsActivity.Companion.MainTab;

@SuppressWarnings({"Unchecked", "unchecked"})
public final class DeeplinkRoutes {
    // routes is static, so every caller reads the same list; the private constructor leaves this
    // as the only instance.
    public static final DeeplinkRoutes instance = new DeeplinkRoutes();

    /**
     * Each entry pairs a tab and an optional section with its deeplink path.
     */
    private static final List<Triple<MainTab, Section, String>> routes;

    private DeeplinkRoutes() {}

    // Returns the stored list itself, not a copy. mutableListOf builds a mutable list, so an add
    // or remove by one caller changes the table for every later reader.
    public final List<Triple<MainTab, Section, String>> getRoutes() {
        return routes;
    }

    static {
        // Local aliases shorten the entries below; the transactions tab appears only once and is
        // named inline.
        MainTab cardTab = MainTab.KEY_TAB_CARD;
        MainTab payTab = MainTab.KEY_TAB_PAY;
        MainTab moreTab = MainTab.KEY_TAB_MORE;
        MainTab mainTab = MainTab.KEY_TAB_MAIN;
        // Entries stay in the order written. A tab can appear many times: the card tab has eight
        // entries ending with the bare "my-card", and the more tab has sixteen ending with "help".
        // Some paths do not follow the section name, such as ABOUT_US mapping to "legal".
        // CURRENT_CASHBACK's path carries a "#cashback" fragment after account-summary.
        routes = CollectionsKt.mutableListOf(
                new Triple<>(MainTab.KEY_TAB_TRANSACTIONS, null, "transactions-and-statements"),
                new Triple<>(payTab, Section.MAKE_A_PAYMENT, "payments-and-transfers/make-a-payment"),
                new Triple<>(payTab, Section.SET_UP_DD, "payments-and-transfers/direct-debit"),
                new Triple<>(payTab, Section.BALANCE_TRANSFER,
                        "payments-and-transfers/balance-transfer"),
                new Triple<>(payTab, Section.MONEY_TRANSFER,
                        "payments-and-transfers/money-transfer"),
                new Triple<>(payTab, null,
                        "payments-and-transfers"), new Triple<>(cardTab,
                        Section.ADD_TO_GOOGLE_PAY,
                        "my-card/add-to-google-pay"), new Triple<>(cardTab,
                        Section.CREDIT_LIMIT_INCREASE,
                        "my-card/credit-limit-increases"), new Triple<>(cardTab,
                        Section.MY_REWARDS, "my-card/my-rewards"),
                new Triple<>(cardTab, Section.CARD_ACTIVATION,
                        "my-card/card-activation"), new Triple<>(cardTab,
                        Section.LOST_OR_STOLEN,
                        "my-card/lost-and-stolen"), new Triple<>(cardTab,
                        Section.ADDITIONAL_CARD_HOLDERS,
                        "my-card/additional-cardholders"),
                new Triple<>(cardTab, Section.VIEW_MY_PIN,
                        "my-card/pin-reminder"), new Triple<>(cardTab, null,
                        "my-card"),
                new Triple<>(moreTab, Section.CONTACT_US, "help/help-and-support"),
                new Triple<>(moreTab, Section.FAQS, "help/faqs"), new Triple<>(moreTab,
                        Section.COMPLAINTS,
                        "help/complaints"), new Triple<>(moreTab, Section.ACCOUNT_SETTINGS,
                        "messages-and-settings/account-settings"),
                new Triple<>(moreTab, Section.INBOX,
                        "messages-and-settings/inbox"), new Triple<>(moreTab,
                        Section.E_OFFERS,
                        "offers"), new Triple<>(moreTab, Section.ABOUT_US,
                        "legal"), new Triple<>(moreTab, Section.PRIVACY_NOTICE,
                        "privacy-policy"),
                new Triple<>(moreTab, Section.COOKIE_POLICY, "cookies"),
                new Triple<>(moreTab, Section.ACCESSIBILITY_POLICY,
                        "accessibility"), new Triple<>(moreTab, Section.REDEEM_REWARDS_TERMS,
                        "reward-terms"), new Triple<>(moreTab,
                        Section.TERMS, "terms-and-conditions"),
                new Triple<>(moreTab, Section.INCOME_AND_EXPENDITURE,
                        "income-and-expenditure"), new Triple<>(moreTab, Section.PAYMENT_HOLIDAY,
                        "payment-holiday"),
                new Triple<>(moreTab, Section.TRUSTED_RETAILERS,
                    "messages-and-settings/trusted-retailers"),
                new Triple<>(moreTab,
                        null, "help"),
                new Triple<>(mainTab, Section.PARTIAL_SETTLEMENT, "/partial-settlement"),
                new Triple<>(mainTab, Section.BIP_ACCOUNT_SUMMARY,
                        "/bip/account-summary"), new Triple<>(mainTab, Section.BIP_SPENDING_CAPS,
                        "/bip/spending-caps"), new Triple<>(mainTab,
                        Section.BIP_TIPS, "/bip/tips"), new Triple<>(mainTab,
                        Section.CURRENT_CASHBACK,
                        "/pulse/account-summary#cashback"), new Triple<MainTab, Section, String>(mainTab, null, ""));
    }
}
