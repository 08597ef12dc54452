package uk.co.alviro.creditcard.psd2_spend_auth;

public final class JaltaRixIdResources {
  /**
   * Compile-time constant, inlined where used.
   */
  public static final int CONTAINER = 2131362292;
}
