/*
 * Six radio error kinds; reordering them changes each constant's ordinal value.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.apply_for_credit;

public enum RadioErrorType {
    TITLE,
    MARITAL,
    RESIDENTIAL,
    EMPLOYMENT,
    FINANCIAL,
    FINANCIAL_DEPENDENTS
}
