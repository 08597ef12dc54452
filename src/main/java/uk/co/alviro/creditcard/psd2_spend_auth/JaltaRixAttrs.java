package uk.co.alviro.creditcard.psd2_spend_auth;

public final class JaltaRixAttrs {
  /**
   * Compile-time int constants, inlined into callers.
   */
  public static final int attrA = 2130772001;

  public static final int attrB = 2130772002;

  public static final int attrC = 2130772004;

  public static final int attrD = 2130772005;
}
