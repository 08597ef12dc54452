/*
 * Three address display modes; declaration order fixes each constant's ordinal value.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.apply_for_credit;

public enum AddressDisplayType {
    SEARCH,
    STATIC,
    MANUAL
}
