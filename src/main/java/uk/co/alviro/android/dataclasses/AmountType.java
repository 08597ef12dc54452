/*
 * Kinds of payment amount, from minimum payment through to a boosted payment.
 */
package uk.co.alviro.android.dataclasses;

public enum AmountType {
  minimumPayment,
  fixedPayment,
  fullBalance,
  boostedPayment
}
