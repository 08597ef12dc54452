/*
 * Marital status choices, each shown through a display label from toString rather than the
 * constant name.
 */
package uk.co.alviro.android.dataclasses;

import kotlin.NoWhenBranchMatchedException;

public enum MaritalStatus {
  MARRIED,
  SINGLE,
  DIVORCED,
  WIDOWED,
  LIVING_TOGETHER,
  SEPARATED;


  @Override
  public String toString() {
    switch (this) {
      case MARRIED:
        return "Married";
      case SINGLE:
        return "Single";
      case DIVORCED:
        return "Divorced";
      case WIDOWED:
        return "Widowed";
      case LIVING_TOGETHER:
        return "Living Together";
      case SEPARATED:
        return "Separated";
      default:
        throw new NoWhenBranchMatchedException();
    }
  }
}
