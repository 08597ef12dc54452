/*
 * Inflates or binds a scrolling form layout. Three included sections are bound through their own
 * binding classes, and eleven more views are resolved by ID. inflate never attaches during
 * inflation; when asked, it adds the root afterward and then hands it to bind. bind sets id before
 * each lookup, and the first missing view ends in a NullPointerException naming that ID. The
 * constructor keeps six of these besides the root, and the rest are only checked for presence.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;

import uk.co.alviro.creditcard.feature_acquisition.custom_views.LoadingSpinnerView;

public final class FormScrollBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FiveButtonBinding bodySection;

  @NonNull
  public final IdCheckHeaderBinding footerSection;

  /**
   * Holds the binding of the included layout under R.id.scrollView, not a ScrollView; the
   * ScrollView is titleText.
   */
  @NonNull
  public final ImageWebBinding scrollView;

  @NonNull
  public final LoadingSpinnerView topSection;

  /**
   * The ScrollView found under R.id.titleText.
   */
  @NonNull
  public final ScrollView titleText;

  @NonNull
  public final View subtitleText;

  /**
   * Of the fourteen parameters, only the root and the next six are stored. contentSection through
   * backButton are dropped once bind has checked that they exist.
   */
  private FormScrollBinding(@NonNull ConstraintLayout rootView,
      @NonNull FiveButtonBinding bodySection, @NonNull IdCheckHeaderBinding footerSection,
      @NonNull ImageWebBinding scrollView, @NonNull LoadingSpinnerView topSection,
      @NonNull ScrollView titleText, @NonNull View subtitleText, @NonNull TextView contentSection,
      @NonNull TextView divider, @NonNull TextView rootLayout, @NonNull TextView spinner,
      @NonNull TextView validateButton, @NonNull TextView actionButton,
      @NonNull ImageView backButton) {
    this.rootView = rootView;
    this.bodySection = bodySection;
    this.footerSection = footerSection;
    this.scrollView = scrollView;
    this.topSection = topSection;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params without adding the
    // view. The view is added below only when requested.
    View root = inflater.inflate(R.layout.form_scroll, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null despite its Nullable mark; a null
      // parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormScrollBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bodySection;
      View bodySection = ViewBindings.findChildViewById(rootView, id);
      if (bodySection == null) {
        break missingId;
      }
      // The included section is bound as soon as its root is found, before the later IDs here are
      // checked.
      FiveButtonBinding binding_bodySection = FiveButtonBinding.bind(bodySection);

      id = R.id.footerSection;
      View footerSection = ViewBindings.findChildViewById(rootView, id);
      if (footerSection == null) {
        break missingId;
      }
      IdCheckHeaderBinding binding_footerSection = IdCheckHeaderBinding.bind(footerSection);

      id = R.id.scrollView;
      View scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      ImageWebBinding binding_scrollView = ImageWebBinding.bind(scrollView);

      // topSection is found under R.id.spinner, and the local named spinner below is found
      // under R.id.labelText. Field names do not follow the IDs in this layout.
      id = R.id.spinner;
      LoadingSpinnerView topSection = ViewBindings.findChildViewById(rootView, id);
      if (topSection == null) {
        break missingId;
      }

      id = R.id.titleText;
      ScrollView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      View subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.contentSection;
      TextView contentSection = ViewBindings.findChildViewById(rootView, id);
      if (contentSection == null) {
        break missingId;
      }

      id = R.id.divider;
      TextView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      TextView rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.validateButton;
      TextView validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      id = R.id.actionButton;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The cast requires the top view of form_scroll to be a ConstraintLayout.
      return new FormScrollBinding((ConstraintLayout) rootView, binding_bodySection,
          binding_footerSection, binding_scrollView, topSection, titleText, subtitleText,
          contentSection, divider, rootLayout, spinner, validateButton, actionButton, backButton);
    }
    // Example: if every view through R.id.divider is found but R.id.rootLayout is not, id is
    // R.id.rootLayout and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
