package uk.co.alviro.creditcard.psd2_spend_auth;

public final class JaltaRixAttrs {
  /**
   * Compile-time int constants, inlined into callers: the slide animations (the original numbers put
   * anim as the first resource type, which this build's aapt keeps for attr).
   */
  public static final int ANIM_ENTER = com.fd.accessplusecs.aqua.R.anim.enter_from_left;

  public static final int ANIM_EXIT = com.fd.accessplusecs.aqua.R.anim.enter_from_right;

  public static final int ANIM_FRAGMENT_ENTER = com.fd.accessplusecs.aqua.R.anim.exit_to_left;

  public static final int ANIM_FRAGMENT_EXIT = com.fd.accessplusecs.aqua.R.anim.exit_to_right;
}
