/*
 * Pairs a three-entry attribute array with the index constants 0, 1 and 2 that point into it.
 */
package uk.co.alviro.creditcard.bip;

import com.fd.accessplusecs.aqua.R;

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
    R.attr.styleable_attrs_styleable_attributes_0,
    R.attr.styleable_attrs_styleable_attributes_1,
    R.attr.styleable_attrs_styleable_attributes_2,
    };
  }

  /**
   * Assigned in the static block above; Java lets any static initialiser set a blank final static.
   */
  public static final int[] styleableAttributes;
}
