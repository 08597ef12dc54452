package uk.co.alviro.creditcard.psd2_spend_auth;

public final class JaltaRixDrawableResources {
  /**
   * Compile-time constants; callers must be rebuilt to see a change.
   */
  public static final int drawableA = 2131231083;

  public static final int drawableB = 2131231125;

  public static final int drawableC = 2131231134;
}
