/*
 * Gives typed access to a review-card bottom sheet layout with a logo, title, body text, a
 * ButtonSecondary, and a toolbar holding a close icon and separator. inflate builds the layout and
 * hands its root to bind. bind checks seven views in a fixed order and throws naming the first
 * missing one. The body text, button and toolbar close icon are exposed as fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.textview.MaterialTextView;

import uk.co.alviro.creditcard.ui.widgets.ButtonSecondary;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReviewCardBottomSheetBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * MaterialTextView found under reviewAmazonCardBodyBottomSheet, which is a different view from
   * the title text that shares its type.
   */
  public final MaterialTextView bodyText;

  public final ButtonSecondary button;

  /**
   * The ImageView under toolbarCloseBottomSheet, which is looked up from the root like the other
   * views.
   */
  public final ImageView closeButton;

  /**
   * Private, so instances come only from bind after all seven lookups return views.
   */
  private ReviewCardBottomSheetBinding(ConstraintLayout rootView,
      ImageView logoImage, MaterialTextView bodyTextView,
      ButtonSecondary reviewButton,
      MaterialTextView titleTextView,
      Toolbar toolbar, ImageView toolbarCloseBottomSheet,
      View toolbarSeparator) {
    this.rootView = rootView;
    this.bodyText = bodyTextView;
    this.button = reviewButton;
    this.closeButton = toolbarCloseBottomSheet;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ReviewCardBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the sheet's own root for bind. Attaching is done by
    // addView when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.review_my_card_on_amazon_bottom_sheet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ReviewCardBottomSheetBinding bind(View rootView) {
    // id always holds the view being looked up, so a missing one can be reported.
    int id;
    // Checks run logo, body, button, title, toolbar, close icon, then separator. The first null
    // breaks out with id holding that view.
    missingId: {
      id = R.id.amazonLogo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.reviewAmazonCardBodyBottomSheet;
      MaterialTextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextView == null) {
        break missingId;
      }

      id = R.id.reviewAmazonCardButton;
      // The app's ButtonSecondary type. A view of another class under reviewAmazonCardButton
      // throws ClassCastException at this assignment.
      ButtonSecondary reviewButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewButton == null) {
        break missingId;
      }

      id = R.id.reviewAmazonCardTitleBottomSheet;
      MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.reviewAmazonCardToolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarCloseBottomSheet;
      ImageView toolbarCloseBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCloseBottomSheet == null) {
        break missingId;
      }

      id = R.id.toolbarSeparator;
      View toolbarSeparator = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSeparator == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a different root type fails with
      // ClassCastException, not a missing-view error.
      return new ReviewCardBottomSheetBinding((ConstraintLayout) rootView, logoImage,
          bodyTextView, reviewButton, titleTextView,
          toolbar, toolbarCloseBottomSheet, toolbarSeparator);
    }
    // The resource name of the failed id is used in the message instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
