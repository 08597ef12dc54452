/*
 * Gives two color resource ids from the app's R class shorter names, readColor and unreadColor.
 */
package uk.co.alviro.creditcard.feature_inbox;

import com.fd.accessplusecs.aqua.R;

public final class InboxColorResources {
  public static final int readColor = R.color.inbox_color_resources_read_color;

  public static final int unreadColor = R.color.inbox_color_resources_unread_color;
}
