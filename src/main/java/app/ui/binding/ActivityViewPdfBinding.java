/*
 * Holds typed references to the views of the activity_view_pdf layout, so callers can skip
 * repeated findViewById calls. inflate and inflateWithParent build R.layout.activity_view_pdf and
 * pass the root to bind. bind looks up six child views by id in a fixed order and returns an
 * instance only if every one is found. The fields are final and set once in the private
 * constructor, so an instance keeps pointing at the view tree it was bound to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fd.accessplusecs.aqua.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ortiz.touchview.TouchImageView;

public final class ActivityViewPdfBinding implements ViewBinding {
  /**
   * This is the root of the bound tree. It is private and reached only through getRoot, which
   * returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MaterialButton buttonNextPage;

  @NonNull
  public final MaterialButton buttonPrevPage;

  @NonNull
  public final TouchImageView pdfImage;

  @NonNull
  public final MaterialTextView textViewPdfPageIndicator;

  @NonNull
  public final Toolbar viewPdfToolbar;

  private ActivityViewPdfBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull MaterialButton buttonNextPage,
      @NonNull MaterialButton buttonPrevPage, @NonNull TouchImageView pdfImage,
      @NonNull MaterialTextView textViewPdfPageIndicator, @NonNull Toolbar viewPdfToolbar) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.buttonNextPage = buttonNextPage;
    this.buttonPrevPage = buttonPrevPage;
    this.pdfImage = pdfImage;
    this.textViewPdfPageIndicator = textViewPdfPageIndicator;
    this.viewPdfToolbar = viewPdfToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent, and because
    // attachToParent is false it is left detached.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static ActivityViewPdfBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so it uses parent only to make layout params for the root.
    // Attaching is done by hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_view_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewPdfBinding bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup, so after a break it names the first missing
    // view. For example, if animation_view is found but button_next_page is not, the exception
    // names button_next_page.
    int id;
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.button_next_page;
      MaterialButton buttonNextPage = ViewBindings.findChildViewById(rootView, id);
      if (buttonNextPage == null) {
        break missingId;
      }

      id = R.id.button_prev_page;
      MaterialButton buttonPrevPage = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrevPage == null) {
        break missingId;
      }

      id = R.id.pdf_image;
      TouchImageView pdfImage = ViewBindings.findChildViewById(rootView, id);
      if (pdfImage == null) {
        break missingId;
      }

      id = R.id.text_view_pdf_page_indicator;
      MaterialTextView textViewPdfPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (textViewPdfPageIndicator == null) {
        break missingId;
      }

      id = R.id.view_pdf_toolbar;
      Toolbar viewPdfToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewPdfToolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityViewPdfBinding((ConstraintLayout) rootView, animationView, buttonNextPage,
          buttonPrevPage, pdfImage, textViewPdfPageIndicator, viewPdfToolbar);
    }
    // This is reached only through a break. The numeric id is turned into its resource name so the
    // error text names the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
