/*
 * Lists named website sections, and each constant carries a fixed lowercase key string that
 * getKey() returns. Callers get the key, not the constant name, so renaming a constant leaves its
 * key the same.
 */
package uk.co.alviro.creditcard.model;

public enum WebUrlManager$Website {
    RESET_PASSCODE("reset_passcode"),
    RETRIEVE_USERNAME("retrieve_username"),
    RESET_PASSWORD("reset_password"),
    REGISTER("register"),
    TRANSACTIONS("transactions"),
    ACCOUNT_SUMMARY("account_summary"),
    CONTACT_US("contact_us"),
    MAKE_A_PAYMENT("make_a_payment"),
    DIRECT_DEBIT("direct_debit"),
    BALANCE_TRANSFER("balance_transfer"),
    MONEY_TRANSFER("money_transfer"),
    CREDIT_LIMIT_INCREASE("credit_limit_increase"),
    MY_REWARDS("my_rewards"),
    CARD_ACTIVATION("card_activation"),
    LOST_OR_STOLEN("lost_or_stolen"),
    ADDITIONAL_CARD_HOLDERS("additional_card_holders"),
    ACCOUNT_SETTINGS("account_settings"),
    FAQS("faqs"),
    COMPLAINTS("complaints"),
    TERMS_AND_CONDITIONS("terms_and_conditions"),
    /**
     * The key here is "rewards_terms" with an s, unlike the constant name, so keys cannot be
     * worked out from names.
     */
    REWARD_TERMS("rewards_terms"),
    REWARD_REDEEM_TERMS("reward_redeem_terms"),
    ACCESSIBILITY_POLICY("accessibility_policy"),
    COOKIE_POLICY("cookie_policy"),
    PRIVACY_POLICY("privacy_policy"),
    LEGAL("legal");

    /**
     * This is set once in the constructor and nothing changes it afterwards, so each constant's
     * key is fixed.
     */
    private final String key;

    WebUrlManager$Website(String str) {
        this.key = str;
    }

    public final String getKey() {
        return this.key;
    }
}
