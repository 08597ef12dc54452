/*
 * Helpers that resolve colour, drawable and dimension resources against a view's context and apply
 * them to its background or text. Every method does nothing for a null view. The colour and stroke
 * helpers change the existing background only when it has the expected drawable type and leave any
 * other background as it is. The apply methods delegate to the set methods.
 */
package app.ui.style;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import units.DimensionUtils;

public class ViewStyles {
  /**
   * Changes the ColorDrawable in place rather than replacing it; any other background, or none, is
   * left untouched.
   */
  public static void setBackgroundColorRes(View view, int id) {
    if (view == null)
      return;
    Drawable background = view.getBackground();
    if (background instanceof ColorDrawable) {
      ((ColorDrawable) background).setColor(ContextCompat.getColor(view.getContext(), id));
    }
  }

  public static void setBackgroundDrawableRes(View view, int id) {
    if (view == null)
      return;
    // The null theme means theme attributes inside the drawable are not resolved against the
    // view's theme.
    view.setBackground(androidx.core.content.res.ResourcesCompat.getDrawable(view.getResources(), id, null));
  }

  public static void setGradientColorRes(View view, int id) {
    if (view == null)
      return;
    Drawable background = view.getBackground();
    if (background instanceof GradientDrawable) {
      ((GradientDrawable) background).setColor(ContextCompat.getColor(view.getContext(), id));
    }
  }

  /**
   * The width goes through DimensionUtils.dpToPx and the int cast truncates it, so 2.75 px becomes
   * a 2-pixel stroke.
   */
  public static void setGradientStrokeRes(View view, int id, int sizeDp) {
    if (view == null) {
      return;
    }
    Drawable background = view.getBackground();
    if (background instanceof GradientDrawable) {
      ((GradientDrawable)background).setStroke((int)DimensionUtils.dpToPx(sizeDp), ContextCompat.getColor(view.getContext(), id));
    }
  }

  public static void setTextColorRes(TextView view, int id) {
    if (view == null) {
      return;
    }
    view.setTextColor(ContextCompat.getColor(view.getContext(), id));
  }

  public static void setLinkTextColorRes(TextView view, int id) {
    if (view == null) {
      return;
    }
    view.setLinkTextColor(ContextCompat.getColor(view.getContext(), id));
  }

  /**
   * Sets the stroke of a GradientDrawable background: the colour resource, and the width from a
   * dimension resource.
   */
  public static void applyStroke(View view, int colorId, int widthDimenId) {
    // Unlike setGradientStrokeRes, the width comes in whole pixels from a dimension resource via
    // getDimensionPixelSize, not from a dp count.
    if (view == null) {
      return;
    }
    Drawable background = view.getBackground();
    if (background instanceof GradientDrawable) {
      ((GradientDrawable) background).setStroke(view.getResources().getDimensionPixelSize(widthDimenId),
          ContextCompat.getColor(view.getContext(), colorId));
    }
  }

  /**
   * Goes through setGradientColorRes, so only a GradientDrawable background changes; a
   * ColorDrawable background stays as it was.
   */
  public static void applyBackgroundColor(View view, int id) {
    setGradientColorRes(view, id);
  }

  public static void applyTextColor(TextView view, int id) {
    setTextColorRes(view, id);
  }

  /** The message's text and its links take the colour. */
  public static void applyMessageTextColor(TextView view, int id) {
    setTextColorRes(view, id);
    setLinkTextColorRes(view, id);
  }
}
