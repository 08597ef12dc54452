/*
 * Postcode search targets CURRENT, PREVIOUS or NONE; constant order sets the ordinals.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.apply_for_credit;

public enum PostcodeSearchType {
    CURRENT,
    PREVIOUS,
    NONE
}
