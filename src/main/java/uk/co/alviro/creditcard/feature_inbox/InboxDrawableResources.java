package uk.co.alviro.creditcard.feature_inbox;

public final class InboxDrawableResources {
  /**
   * Compile-time constant, inlined wherever it is read.
   */
  public static final int homeAsUpIndicator = 2131230949;
}
