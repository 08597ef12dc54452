/*
 * Binds a ConstraintLayout row holding an image button and a text view, looking each up by id
 * below the root and throwing a NullPointerException that names the first missing id.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;

public final class IconTextRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton iconButton;

  @NonNull
  public final MaterialTextView labelText;

  private IconTextRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton iconButton, @NonNull MaterialTextView labelText) {
    this.rootView = rootView;
    this.iconButton = iconButton;
    this.labelText = labelText;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconTextRowBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set for the error below.
    int id;
    // The icon is checked before the label, so when both are absent the error names iconButtonId.
    missingId: {
      id = R.id.iconButtonId;
      AppCompatImageButton iconButton = ViewBindings.findChildViewById(rootView, id);
      if (iconButton == null) {
        break missingId;
      }

      id = R.id.labelTextId;
      MaterialTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row's root is some other view type.
      return new IconTextRowBinding((ConstraintLayout) rootView, iconButton, labelText);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message says which
    // view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
