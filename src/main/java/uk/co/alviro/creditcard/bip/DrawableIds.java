/*
 * Holds four drawable resource ids as fixed integer literals. They are set once in the static
 * block and never change afterwards.
 */
package uk.co.alviro.creditcard.bip;

public final class DrawableIds {
  public static final int firstDrawable;

  public static final int secondDrawable;

  public static final int thirdDrawable;

  public static final int fourthDrawable;

  static {
    firstDrawable = 2130837538;
    secondDrawable = 2130837539;
    thirdDrawable = 2130837540;
    fourthDrawable = 2130837541;
  }
}
