/*
 * Two pages, each of which toJson turns into the string used in JSON.
 */
package uk.co.alviro.android.dataclasses.alverio;

import kotlin.NoWhenBranchMatchedException;

public enum AlveRioPage {
  CREDIT_REPORT,
  SCORE_SIMULATOR;

  /**
   * The mapping is explicit, so renaming a constant leaves its JSON string unchanged; a constant
   * without a case throws.
   */
  public final String toJson() {
    switch(this) {
      case SCORE_SIMULATOR:
        return "ScoreSimulator";
      case CREDIT_REPORT:
        return "CreditReport";
      default:
        throw new NoWhenBranchMatchedException();
    }
  }
}
