/*
 * Gives one drawable resource id from the app's R class a shorter name.
 */
package uk.co.alviro.creditcard.feature_inbox;

import com.fd.accessplusecs.aqua.R;

public final class InboxDrawableResources {
  public static final int homeAsUpIndicator = R.drawable.inbox_drawable_resources_home_as_up_indicator;
}
