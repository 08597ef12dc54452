/*
 * Exposes the views of a bottom sheet layout: a scrim, the sheet container, an image, a title, a
 * message and close and primary buttons. inflate builds the tree detached and optionally adds it
 * to a parent, then bind looks up all seven children by id and builds the instance. A missing
 * child stops the lookup at that point and raises an error naming its resource id. The root must
 * be a FrameLayout, as bind casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class BottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialTextView message;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final View scrim;

  @NonNull
  public final ConstraintLayout sheet;

  @NonNull
  public final MaterialTextView title;

  private BottomSheetDialogBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton closeButton, @NonNull ImageView image,
      @NonNull MaterialTextView message, @NonNull MaterialButton primaryButton,
      @NonNull View scrim, @NonNull ConstraintLayout sheet, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.image = image;
    this.message = message;
    this.primaryButton = primaryButton;
    this.scrim = scrim;
    this.sheet = sheet;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the root rather than the parent, so bind gets the right
    // view; a non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the error below can name the missing view.
    int id;
    // Lookups run in declaration order and stop at the first null, so the error names only the
    // earliest missing id even if several are absent.
    missingId: {
      id = R.id.close_button;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Same R class as the import, written in full; the id resolves exactly as the unqualified
      // form would.
      id = com.fd.accessplusecs.aqua.R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = com.fd.accessplusecs.aqua.R.id.message;
      MaterialTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.primary_button;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.scrim;
      // Typed as a plain View, so any widget carrying this id satisfies the lookup.
      View scrim = ViewBindings.findChildViewById(rootView, id);
      if (scrim == null) {
        break missingId;
      }

      id = R.id.sheet;
      ConstraintLayout sheet = ViewBindings.findChildViewById(rootView, id);
      if (sheet == null) {
        break missingId;
      }

      id = com.fd.accessplusecs.aqua.R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seven views were found; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new BottomSheetDialogBinding((FrameLayout) rootView, closeButton, image, message,
          primaryButton, scrim, sheet, title);
    }
    // Converts the int id back to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
