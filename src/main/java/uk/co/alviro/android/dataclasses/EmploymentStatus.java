/*
 * Employment status choices, each with a fixed display label that toString returns instead of the
 * constant name.
 */
package uk.co.alviro.android.dataclasses;

import kotlin.NoWhenBranchMatchedException;

public enum EmploymentStatus {
  FULL_TIME_EMPLOYED,
  SELF_EMPLOYED,
  PART_TIME_EMPLOYED,
  HOME_MAKER,
  RETIRED,
  UNEMPLOYED,
  STUDENT,
  OTHER;


  @Override
  public String toString() {
    switch (this) {
      case FULL_TIME_EMPLOYED:
        return "Full time employed";
      case SELF_EMPLOYED:
        return "Self employed";
      case PART_TIME_EMPLOYED:
        return "Part time employed";
      case HOME_MAKER:
        return "Homemaker";
      case RETIRED:
        return "Retired";
      case UNEMPLOYED:
        return "Unemployed";
      case STUDENT:
        return "Student";
      case OTHER:
        return "Other";
      default:
        throw new NoWhenBranchMatchedException();
    }
  }


}
