/*
 * Wraps an inflated view tree whose root is a ConstraintLayout and holds typed references to its
 * buttons. bind is the only way to build an instance: it looks up five MaterialButton ids below
 * the root in a fixed order, stops at the first one that is absent, and reports that id by its
 * resource name. Only the primary and second buttons become public fields, and buttonGroup refers
 * to the root itself.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;

public final class ButtonGroupLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  /**
   * Holds the same object as rootView, because bind passes the root for both parameters.
   */
  @NonNull
  public final ConstraintLayout buttonGroup;

  private ButtonGroupLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondButton,
      @NonNull MaterialButton thirdButton, @NonNull MaterialButton fourthButton,
      @NonNull MaterialButton fifthButton, @NonNull ConstraintLayout buttonGroup) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    // The second button found by bind is the one exposed as secondaryButton.
    this.secondaryButton = secondButton;
    this.buttonGroup = buttonGroup;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonGroupLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set for the error below.
    int id;
    // Every break leads to the throw below, so only a full set of five views reaches the return.
    // The check order (primary, second, third, fourth, fifth) decides which id is named when
    // several are absent. For example, if both the third and fifth buttons are missing, the
    // message names thirdButtonId.
    missingId: {
      id = R.id.primaryButtonId;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondButtonId;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.thirdButtonId;
      MaterialButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.fourthButtonId;
      MaterialButton fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = R.id.fifthButtonId;
      MaterialButton fifthButton = ViewBindings.findChildViewById(rootView, id);
      if (fifthButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after every
      // child was found.
      return new ButtonGroupLayoutBinding((ConstraintLayout) rootView, primaryButton, secondButton,
          thirdButton, fourthButton, fifthButton, (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
