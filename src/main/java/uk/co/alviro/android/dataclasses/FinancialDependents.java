/*
 * Number of financial dependents from one to three, plus NOT_GIVEN.
 */
package uk.co.alviro.android.dataclasses;

public enum FinancialDependents {
  NOT_GIVEN,
  ONE,
  TWO,
  THREE;

}
