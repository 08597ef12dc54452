/*
 * Outcomes of an update: success inside or outside the payment cycle, or failure.
 */
package uk.co.alviro.android.dataclasses;

public enum DDUpdateResponseData {

  successWithinPaymentCycle,
  successOutwithPaymentCycle,
  failure

}
