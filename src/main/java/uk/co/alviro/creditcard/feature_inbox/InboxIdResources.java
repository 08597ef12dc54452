/*
 * Holds four compile-time int id constants, idA to idD, which are inlined wherever callers use
 * them.
 */
package uk.co.alviro.creditcard.feature_inbox;

public final class InboxIdResources {
  public static final int idA = 2131558437;

  public static final int idB = 2131558632;

  public static final int idC = 2131558633;

  public static final int idD = 2131558934;
}
