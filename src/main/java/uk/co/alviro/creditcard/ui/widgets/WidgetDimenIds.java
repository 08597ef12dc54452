/*
 * Re-exports one dimension resource id from the app's R.
 */
package uk.co.alviro.creditcard.ui.widgets;

import com.fd.accessplusecs.aqua.R;

public final class WidgetDimenIds {
  public static final int widgetDimenId = R.dimen.widget_dimen_ids_widget_dimen_id;
}
