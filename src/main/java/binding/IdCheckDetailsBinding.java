/*
 * Binds a layout whose ConstraintLayout root holds a continue button, an IDCheckTracker, eight
 * detail TextViews, a scroll view, a footer layout, two divider views, a spacer and a heading.
 * bind resolves sixteen child ids in a fixed order inside a labelled block; the first missing one
 * breaks out to a NullPointerException that names it. A complete set reaches the private
 * constructor, which keeps five of the views plus the root as fields. bind is the only way to get
 * an instance, so callers pass it an already inflated view.
 */
package binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fd.accessplusecs.aqua.R;
import uk.co.alviro.creditcard.feature_acquisition.custom_views.IDCheckTracker;

/**
 * Instances exist only through bind, because the constructor is private.
 */
public final class IdCheckDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton continueButton;

  /**
   * Refers to the same object as the root, since bind assigns the cast root view to it rather than
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final ScrollView contentScroll;

  /**
   * Holds the view found under R.id.footerDivider, not the one under R.id.bottomDivider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final MaterialTextView headingText;

  private IdCheckDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton continueButton, @NonNull IDCheckTracker barrier,
      @NonNull TextView detailText1, @NonNull TextView detailText2, @NonNull TextView detailText3,
      @NonNull TextView detailText4, @NonNull TextView detailText5, @NonNull TextView detailText6,
      @NonNull TextView detailText7, @NonNull TextView detailText8,
      @NonNull ConstraintLayout detailsLayout, @NonNull ScrollView contentScroll,
      @NonNull ConstraintLayout footerLayout, @NonNull View divider, @NonNull Space spacer,
      @NonNull MaterialTextView headingText, @NonNull View footerView) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.detailsLayout = detailsLayout;
    this.contentScroll = contentScroll;
    this.divider = divider;
    this.headingText = headingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The lookup order is continueButton, idCheckTracker, detailText1 to detailText8, scrollView,
   * footerLayout, footerDivider, spacer, headingText, bottomDivider; the first one absent decides
   * the error message.
   */
  @NonNull
  public static IdCheckDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.continueButton;
      MaterialButton continueButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.idCheckTracker;
      IDCheckTracker barrier = (IDCheckTracker) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.detailText1;
      TextView detailText1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText1 == null) {
        break missingId;
      }

      id = R.id.detailText2;
      TextView detailText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText2 == null) {
        break missingId;
      }

      id = R.id.detailText3;
      TextView detailText3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText3 == null) {
        break missingId;
      }

      id = R.id.detailText4;
      TextView detailText4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText4 == null) {
        break missingId;
      }

      id = R.id.detailText5;
      TextView detailText5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText5 == null) {
        break missingId;
      }

      id = R.id.detailText6;
      TextView detailText6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText6 == null) {
        break missingId;
      }

      id = R.id.detailText7;
      TextView detailText7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText7 == null) {
        break missingId;
      }

      id = R.id.detailText8;
      TextView detailText8 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText8 == null) {
        break missingId;
      }

      // No lookup happens here: the root itself is reused, so this cast throws ClassCastException
      // at once if the root is not a ConstraintLayout, before the remaining lookups run.
      ConstraintLayout detailsLayout = (ConstraintLayout) rootView;

      // The field is named contentScroll, but the id searched is R.id.scrollView.
      id = R.id.scrollView;
      ScrollView contentScroll = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.footerDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.headingText;
      MaterialTextView headingText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      // Looked up as a plain View, so the view with this id may be of any type.
      id = R.id.bottomDivider;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      return new IdCheckDetailsBinding((ConstraintLayout) rootView, continueButton, barrier,
          detailText1, detailText2, detailText3, detailText4, detailText5, detailText6, detailText7,
          detailText8, detailsLayout, contentScroll, footerLayout, divider, spacer, headingText,
          footerView);
    }
    // Example: with every detail text present but scrollView absent, id is R.id.scrollView here
    // and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
