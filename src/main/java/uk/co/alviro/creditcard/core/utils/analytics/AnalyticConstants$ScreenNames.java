package uk.co.alviro.creditcard.core.utils.analytics;

import analytics.ScreenLabel;

/**
 * Reported screen labels come from the constructor text, not the constant name: STATEMENT_PREF
 * reports "StatementsPref".
 */
public enum AnalyticConstants$ScreenNames implements ScreenLabel {
    CA_MANUAL("CAManual"),
    CA_SUCCESS("CASuccess"),
    PAY("Pay"),
    FP_SELECT_AMOUNT("FPSelectAmount"),
    FP_CUSTOM_AMOUNT("FPCustomAmount"),
    STATEMENT_PREF("StatementsPref");

    private final String text;

    AnalyticConstants$ScreenNames(String text) {
        this.text = text;
    }

    public final String getText() {
        return this.text;
    }

    @Override // analytics.ScreenLabel
    public String str() {
        return this.text;
    }
}
