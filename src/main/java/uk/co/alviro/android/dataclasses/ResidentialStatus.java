/*
 * Residential status choices, each with a display label from toString instead of the constant
 * name.
 */
package uk.co.alviro.android.dataclasses;

import kotlin.NoWhenBranchMatchedException;

public enum ResidentialStatus {
  HOME_OWNER,
  PRIVATE_TENANT,
  COUNCIL_TENANT,
  LIVING_WITH_PARENTS,
  OTHER;


  @Override
  public String toString() {
    switch (this) {
      case HOME_OWNER:
        return "Homeowner";
      case PRIVATE_TENANT:
        return "Private tenant";
      case COUNCIL_TENANT:
        return "Council tenant";
      case LIVING_WITH_PARENTS:
        return "Living with parents";
      case OTHER:
        return "Other";
      default:
        throw new NoWhenBranchMatchedException();
    }
  }


}
