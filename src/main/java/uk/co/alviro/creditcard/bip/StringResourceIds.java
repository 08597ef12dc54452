/*
 * Holds one string resource id, fixed as an integer literal in the static block.
 */
package uk.co.alviro.creditcard.bip;

public final class StringResourceIds {
  public static final int labelStringId;

  static {
    labelStringId = 2131100319;
  }
}
