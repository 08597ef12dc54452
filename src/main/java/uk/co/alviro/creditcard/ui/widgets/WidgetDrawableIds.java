/*
 * Re-exports three drawable ids from the app's R, then gives each a second name that widget code
 * reads.
 */
package uk.co.alviro.creditcard.ui.widgets;

import com.fd.accessplusecs.aqua.R;

public final class WidgetDrawableIds {
  public static final int widgetDrawableA = R.drawable.widget_drawable_ids_widget_drawable_a;

  public static final int widgetDrawableB = R.drawable.widget_drawable_ids_widget_drawable_b;

  public static final int widgetDrawableC = R.drawable.widget_drawable_ids_widget_drawable_c;

  /** The names the widgets read these drawables by. */
  public static final int buttonPrimaryBackground = widgetDrawableA;

  /**
   * Each alias has to stay below the field it copies, since Java rejects a forward reference in a
   * static field initializer.
   */
  public static final int collapsedIndicator = widgetDrawableB;

  public static final int expandedIndicator = widgetDrawableC;
}
