/*
 * Expected change in finances, shown to the user through the sentences toString returns.
 */
package uk.co.alviro.android.dataclasses;

import kotlin.NoWhenBranchMatchedException;

public enum FinancialChangeExpected {
  YES_UP,
  NO,
  YES_DOWN;


  @Override
  public String toString() {
    // A new constant without a case here falls to default and throws at runtime.
    switch (this) {
      case YES_UP:
        return "You expect this to improve";
      case NO:
        return "You expect this to stay the same";
      case YES_DOWN:
        return "You expect this to get worse";
      default:
        throw new NoWhenBranchMatchedException();
    }
  }

}
