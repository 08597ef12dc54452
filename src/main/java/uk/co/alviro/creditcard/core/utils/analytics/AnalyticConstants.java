/*
 * Fixed analytics labels: two enums of screen and button names, each constant holding the text its
 * str() returns for ScreenLabel or ButtonLabel, with getText() returning the same text; the outer
 * class has a private constructor and only holds them.
 */
package uk.co.alviro.creditcard.core.utils.analytics;

import analytics.ButtonLabel;
import analytics.ScreenLabel;

public final class AnalyticConstants {
    private AnalyticConstants() {
    }

    public enum ScreenNames implements ScreenLabel {
        /**
         * Each text is written out, not built from the constant name, e.g. STATEMENT_PREF gives
         * "StatementsPref".
         */
        CA_MANUAL("CAManual"),
        CA_SUCCESS("CASuccess"),
        PAY("Pay"),
        FP_SELECT_AMOUNT("FPSelectAmount"),
        FP_CUSTOM_AMOUNT("FPCustomAmount"),
        STATEMENT_PREF("StatementsPref");

        private final String text;

        ScreenNames(String text) {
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

    public enum ButtonNames implements ButtonLabel {
        ADD_TO_GPAY("AddToGooglePay"),
        CONTINUE("Continue"),
        BACK("Back"),
        FIND_MORE("FindMore"),
        /**
         * The FP_ prefix is not in the text: FP_PAY_ONLINE gives "PayOnline".
         */
        FP_PAY_ONLINE("PayOnline"),
        FP_PAY_ONLINE_INFO("PayOnlineInfo"),
        FP_BOOSTED_INFO("BoostedInfo"),
        FP_CMP_INFO("CMPInfo");

        private final String text;

        ButtonNames(String text) {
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
}
