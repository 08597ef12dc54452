/*
 * Gives three drawable resource ids from the app's R class the names drawableA, drawableB and
 * drawableC, so callers do not need that R class.
 */
package uk.co.alviro.creditcard.psd2_spend_auth;

import com.fd.accessplusecs.aqua.R;

public final class JaltaRixDrawableResources {
  public static final int drawableA = R.drawable.jalta_rix_drawable_resources_drawable_a;

  public static final int drawableB = R.drawable.jalta_rix_drawable_resources_drawable_b;

  public static final int drawableC = R.drawable.jalta_rix_drawable_resources_drawable_c;
}
