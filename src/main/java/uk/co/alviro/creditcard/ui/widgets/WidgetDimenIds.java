package uk.co.alviro.creditcard.ui.widgets;

public final class WidgetDimenIds {
  /**
   * Compile-time constant that callers inline, so changing it needs those callers rebuilt.
   */
  public static final int widgetDimenId = 2131165295;
}
