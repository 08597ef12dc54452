/*
 * Binds the views of a bar layout whose root is a ConstraintLayout, giving typed access to a grey
 * fill view, a gradient indicator and a background image. bind looks up each child by id and stops
 * at the first one missing, reporting its resource name; otherwise it builds the binding. The root
 * is exposed both through getRoot and as containerLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;

public final class AvailableBarBinding implements ViewBinding {
  private final ConstraintLayout rootLayout;

  public final View availableEmptyGrey;

  public final View availableGradientIndicator;

  public final ImageView barBackground;

  /**
   * Same object as the root layout, since bind casts rootView for both.
   */
  public final ConstraintLayout containerLayout;

  private AvailableBarBinding(ConstraintLayout rootLayout,
      View availableEmptyGrey, View availableGradientIndicator,
      ImageView barBackground, ConstraintLayout containerLayout) {
    this.rootLayout = rootLayout;
    this.availableEmptyGrey = availableEmptyGrey;
    this.availableGradientIndicator = availableGradientIndicator;
    this.barBackground = barBackground;
    this.containerLayout = containerLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Fails with NullPointerException naming the first absent child, checked in the order grey view,
   * indicator, background. It fails with ClassCastException if rootView is not a ConstraintLayout.
   */
  public static AvailableBarBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.available_empty_grey;
      View availableEmptyGrey = ViewBindings.findChildViewById(rootView, id);
      if (availableEmptyGrey == null) {
        break missingId;
      }

      id = R.id.available_gradient_indicator;
      View availableGradientIndicator = ViewBindings.findChildViewById(rootView, id);
      if (availableGradientIndicator == null) {
        break missingId;
      }

      id = R.id.bar_background;
      ImageView barBackground = ViewBindings.findChildViewById(rootView, id);
      if (barBackground == null) {
        break missingId;
      }

      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      return new AvailableBarBinding((ConstraintLayout) rootView, availableEmptyGrey,
          availableGradientIndicator, barBackground, containerLayout);
    }
    // id still holds the last id tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
