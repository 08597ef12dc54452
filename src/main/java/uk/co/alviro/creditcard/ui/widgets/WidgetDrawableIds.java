package uk.co.alviro.creditcard.ui.widgets;

/**
 * All three are compile-time constants inlined into callers. Changing one needs those callers
 * rebuilt.
 */
public final class WidgetDrawableIds {
  public static final int widgetDrawableA = 2131230838;

  public static final int widgetDrawableB = 2131230987;

  public static final int widgetDrawableC = 2131230988;
}
