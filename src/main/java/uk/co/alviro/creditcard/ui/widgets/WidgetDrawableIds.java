package uk.co.alviro.creditcard.ui.widgets;

/**
 * All three are compile-time constants inlined into callers. Changing one needs those callers
 * rebuilt.
 */
public final class WidgetDrawableIds {
  public static final int widgetDrawableA = 2131230838;

  public static final int widgetDrawableB = 2131230987;

  public static final int widgetDrawableC = 2131230988;

  /** The names the widgets read these drawables by. */
  public static final int buttonPrimaryBackground = widgetDrawableA;

  public static final int collapsedIndicator = widgetDrawableB;

  public static final int expandedIndicator = widgetDrawableC;
}
