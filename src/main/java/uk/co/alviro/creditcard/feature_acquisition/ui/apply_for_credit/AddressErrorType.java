/*
 * Address error kinds with NONE first; reordering the constants changes their ordinal values.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.apply_for_credit;

public enum AddressErrorType {
    NONE,
    INVALID_FLAT_NAME,
    INVALID_HOUSE_NAME,
    INVALID_HOUSE_NUMBER,
    MISSING_HOUSE_NAME_OR_NUMBER,
    STREET,
    TOWN,
    COUNTY,
    POSTCODE
}
