/*
 * Typed view holder for the content_cvv_button layout, whose ConstraintLayout root holds a button,
 * a text view for a CVV value, a progress bar and a background image. inflate builds the view tree
 * and passes its root to bind, which looks up each child by id in a fixed order and either returns
 * a holder with all four or throws naming the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.button.MaterialButton;

public final class CvvButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView cvvValue;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatImageView showCvvBackground;

  private CvvButtonBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
      @NonNull TextView cvvValue, @NonNull ProgressBar progress,
      @NonNull AppCompatImageView showCvvBackground) {
    this.rootView = rootView;
    this.button = button;
    this.cvvValue = cvvValue;
    this.progress = progress;
    this.showCvvBackground = showCvvBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvvButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the layout root rather than the
    // parent; the root is added afterwards only when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.content_cvv_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvvButtonBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id in id before searching, so breaking out of this labelled block
    // leaves id naming the view that was missing and skips the constructor.
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.cvv_value;
      TextView cvvValue = ViewBindings.findChildViewById(rootView, id);
      if (cvvValue == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.show_cvv_background;
      AppCompatImageView showCvvBackground = ViewBindings.findChildViewById(rootView, id);
      if (showCvvBackground == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast requires the layout's root view to be
      // a ConstraintLayout, otherwise a ClassCastException is thrown here.
      return new CvvButtonBinding((ConstraintLayout) rootView, button, cvvValue, progress,
          showCvvBackground);
    }
    // getResourceName turns the failed id into its resource name; if the progress bar is absent,
    // for example, the message ends with the full resource name of R.id.progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
