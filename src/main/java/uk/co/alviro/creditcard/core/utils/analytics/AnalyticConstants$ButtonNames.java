package uk.co.alviro.creditcard.core.utils.analytics;

import analytics.ButtonLabel;

/**
 * Button labels for analytics. str() and getText() both return the constructor text, so renaming a
 * constant leaves the reported label unchanged.
 */
public enum AnalyticConstants$ButtonNames implements ButtonLabel {
    ADD_TO_GPAY("AddToGooglePay"),
    CONTINUE("Continue"),
    BACK("Back"),
    FIND_MORE("FindMore"),
    FP_PAY_ONLINE("PayOnline"),
    FP_PAY_ONLINE_INFO("PayOnlineInfo"),
    FP_BOOSTED_INFO("BoostedInfo"),
    FP_CMP_INFO("CMPInfo");

    private final String text;

    AnalyticConstants$ButtonNames(String text) {
        this.text = text;
    }

    public final String getText() {
        return this.text;
    }

    @Override // analytics.ButtonLabel
    public String str() {
        return this.text;
    }
}
