package uk.co.alviro.creditcard.feature_inbox;

public final class InboxColorResources {
  /**
   * Compile-time constants; callers keep the old value until they are recompiled.
   */
  public static final int colorA = 2131099712;

  public static final int colorB = 2131100324;
}
