/*
 * View binding for a panel with a close button, a header and two text blocks. bind looks up five
 * child IDs in order and throws NullPointerException naming the first absent one. Otherwise it
 * returns a binding that keeps only the root, the close button and the second text view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.textview.MaterialTextView;

public final class RecommendedExtraContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonClose;

  @NonNull
  public final MaterialTextView textRecommendedExtraContent2;

  /**
   * The header, header background and first text block are checked for existence by bind but are
   * not stored here.
   */
  private RecommendedExtraContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton buttonClose, @NonNull MaterialTextView header,
      @NonNull View headerBackground, @NonNull MaterialTextView textRecommendedExtraContent1,
      @NonNull MaterialTextView textRecommendedExtraContent2) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.textRecommendedExtraContent2 = textRecommendedExtraContent2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendedExtraContentBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the return and lands on the error path, with id still set to the lookup that
    // failed.
    missingId: {
      id = R.id.button_close;
      AppCompatImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.header;
      MaterialTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Example: if header_background were absent, the first two lookups pass and this third one
      // breaks. The message then names header_background's resource.
      id = R.id.header_background;
      View headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.text_recommended_extra_content_1;
      MaterialTextView textRecommendedExtraContent1 = ViewBindings.findChildViewById(rootView, id);
      if (textRecommendedExtraContent1 == null) {
        break missingId;
      }

      id = R.id.text_recommended_extra_content_2;
      MaterialTextView textRecommendedExtraContent2 = ViewBindings.findChildViewById(rootView, id);
      if (textRecommendedExtraContent2 == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root throws ClassCastException.
      return new RecommendedExtraContentBinding((ConstraintLayout) rootView, buttonClose, header,
          headerBackground, textRecommendedExtraContent1, textRecommendedExtraContent2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
