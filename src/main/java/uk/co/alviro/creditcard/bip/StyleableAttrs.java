package uk.co.alviro.creditcard.bip;

/**
 * Each index field is a position in styleableAttributes. Keep the indexes in step with the order
 * of that array.
 */
public final class StyleableAttrs {
  /**
   * Indexes into styleableAttributes.
   */
  public static final int indexFirst;

  public static final int indexSecond;

  public static final int indexThird;

  static {
    indexFirst = 0;
    indexSecond = 1;
    indexThird = 2;
    styleableAttributes = new int[] {
    2130969681,
    2130969682,
    2130969683,
    };
  }

  public static final int[] styleableAttributes;
}
