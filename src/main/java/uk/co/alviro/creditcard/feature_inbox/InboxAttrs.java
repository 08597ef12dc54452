package uk.co.alviro.creditcard.feature_inbox;

public final class InboxAttrs {
  /**
   * Compile-time int constants are inlined into callers, so a changed value needs those callers
   * rebuilt.
   */
  public static final int attrA = 2130772001;

  public static final int attrB = 2130772002;

  public static final int attrC = 2130772004;

  public static final int attrD = 2130772005;
}
