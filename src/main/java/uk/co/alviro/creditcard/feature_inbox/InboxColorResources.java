package uk.co.alviro.creditcard.feature_inbox;

public final class InboxColorResources {
  /**
   * Compile-time constants; callers keep the old value until they are recompiled.
   */
  public static final int readColor = 2131099712;

  public static final int unreadColor = 2131100324;
}
