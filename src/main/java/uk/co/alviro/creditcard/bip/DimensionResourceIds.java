package uk.co.alviro.creditcard.bip;

/**
 * Set in the static block; the field is not a compile-time constant, so it is not inlined.
 */
public final class DimensionResourceIds {
  public static final int dimenResId;

  static {
    dimenResId = 2131165469;
  }
}
