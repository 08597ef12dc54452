/*
 * Binds the spend_cap_fragment_spending_cap_adjustment layout: a back button, header title and
 * subtitle, a LoadingSpinnerView, a set button and a SpendingCapSliderView on a ConstraintLayout
 * root. inflate produces the tree and passes its root to bind. bind looks the six views up in
 * order and returns a holder exposing all of them, or throws NullPointerException naming the first
 * id that found nothing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import uk.co.alviro.creditcard.feature_acquisition.custom_views.LoadingSpinnerView;
import uk.co.alviro.creditcard.ui.orion.spend_cap.adjust.SpendingCapSliderView;

public final class SpendingCapAdjustmentBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton adjustCapBackButton;

  @NonNull
  public final MaterialTextView headerSubtitle;

  @NonNull
  public final MaterialTextView headerTitle;

  @NonNull
  public final LoadingSpinnerView loadingSpinnerView;

  @NonNull
  public final MaterialButton setCapButton;

  @NonNull
  public final SpendingCapSliderView spendingCapSliderView;

  /**
   * The parameter order must match bind's argument list. headerSubtitle and headerTitle share a
   * type, so swapping them would compile without error.
   */
  private SpendingCapAdjustmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton adjustCapBackButton,
      @NonNull MaterialTextView headerSubtitle, @NonNull MaterialTextView headerTitle,
      @NonNull LoadingSpinnerView loadingSpinnerView,
      @NonNull MaterialButton setCapButton,
      @NonNull SpendingCapSliderView spendingCapSliderView) {
    this.rootView = rootView;
    this.adjustCapBackButton = adjustCapBackButton;
    this.headerSubtitle = headerSubtitle;
    this.headerTitle = headerTitle;
    this.loadingSpinnerView = loadingSpinnerView;
    this.setCapButton = setCapButton;
    this.spendingCapSliderView = spendingCapSliderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpendingCapAdjustmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the layout's own ConstraintLayout, because an attached
    // inflate returns the parent. Attaching is done by hand just after.
    View root = inflater.inflate(R.layout.spend_cap_fragment_spending_cap_adjustment, parent, false);
    // attachToParent true requires a non-null parent, since the view is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpendingCapAdjustmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break leaves this block before the return and reaches the throw, with id still set to the
    // lookup that returned null. Lookups after that point never run.
    missingId: {
      id = R.id.adjust_cap_back_button;
      AppCompatImageButton adjustCapBackButton = (AppCompatImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (adjustCapBackButton == null) {
        break missingId;
      }

      id = R.id.header_subtitle;
      MaterialTextView headerSubtitle = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headerSubtitle == null) {
        break missingId;
      }

      id = R.id.header_title;
      MaterialTextView headerTitle = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.loading_spinner_view;
      LoadingSpinnerView loadingSpinnerView = (LoadingSpinnerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinnerView == null) {
        break missingId;
      }

      // If set_cap_button is missing, the four earlier lookups have already passed, id now holds
      // set_cap_button's id, and spending_cap_slider_view is never checked.
      id = R.id.set_cap_button;
      MaterialButton setCapButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (setCapButton == null) {
        break missingId;
      }

      id = R.id.spending_cap_slider_view;
      // The view under spending_cap_slider_view must be a SpendingCapSliderView or a subclass.
      // Another type throws ClassCastException here rather than failing the null check.
      SpendingCapSliderView spendingCapSliderView = (SpendingCapSliderView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (spendingCapSliderView == null) {
        break missingId;
      }

      // The root is cast only after all six lookups pass. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new SpendingCapAdjustmentBinding((ConstraintLayout) rootView, adjustCapBackButton,
          headerSubtitle, headerTitle, loadingSpinnerView, setCapButton, spendingCapSliderView);
    }
    // The id is resolved to its resource name, so the exception states which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
