/*
 * Holds four compile-time int constants that callers inline: an enter and an exit value for start,
 * and the same pair for finish.
 */
package uk.co.alviro.creditcard.feature_inbox;

public final class InboxAttrs {
  public static final int finishEnter = 2130772001;

  public static final int startEnter = 2130772002;

  public static final int startExit = 2130772004;

  public static final int finishExit = 2130772005;
}
