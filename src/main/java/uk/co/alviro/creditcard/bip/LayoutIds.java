package uk.co.alviro.creditcard.bip;

/**
 * These values are assigned in the static block, so they are read at runtime, not inlined.
 */
public final class LayoutIds {
  public static final int layoutFirst;

  public static final int layoutSecond;

  public static final int layoutThird;

  public static final int layoutFourth;

  static {
    layoutFirst = 2131558444;
    layoutSecond = 2131558663;
    layoutThird = 2131558664;
    layoutFourth = 2131558693;
  }
}
