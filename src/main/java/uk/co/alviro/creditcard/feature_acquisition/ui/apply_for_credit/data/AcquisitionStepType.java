/*
 * Seven acquisition steps in declared order, with FOURTH_B placed between FOURTH and FIFTH.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.apply_for_credit.data;

public enum AcquisitionStepType {
    FIRST,
    SECOND,
    THIRD,
    FOURTH,
    FOURTH_B,
    FIFTH,
    SIXTH
}
