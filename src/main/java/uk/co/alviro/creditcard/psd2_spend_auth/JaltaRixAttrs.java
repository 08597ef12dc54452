package uk.co.alviro.creditcard.psd2_spend_auth;

public final class JaltaRixAttrs {
  /**
   * Compile-time int constants, inlined into callers.
   */
  public static final int ANIM_ENTER = 2130772001;

  public static final int ANIM_EXIT = 2130772002;

  public static final int ANIM_FRAGMENT_ENTER = 2130772004;

  public static final int ANIM_FRAGMENT_EXIT = 2130772005;
}
