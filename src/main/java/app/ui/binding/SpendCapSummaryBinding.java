/*
 * Binds the spend_cap_fragment_spend_cap_summary layout. Its root is a ConstraintLayout holding a
 * ViewPager2, a TabLayout, header texts, a back button and a LoadingSpinnerView. inflate creates
 * the tree and passes its root to bind. bind looks up six views in a fixed order; it stops at the
 * first missing one and throws NullPointerException with its resource name. Otherwise it builds
 * the holder, which exposes the pager, tabs, title, spinner and back button.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import uk.co.alviro.creditcard.feature_acquisition.custom_views.LoadingSpinnerView;

public final class SpendCapSummaryBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 capsViewPager;

  @NonNull
  public final MaterialTextView headerTitle;

  @NonNull
  public final LoadingSpinnerView loadingSpinnerView;

  /**
   * The layout id behind this field is spend_cap_back_button, so trace it by that id, not by the
   * field name.
   */
  @NonNull
  public final AppCompatImageButton capsBackButton;

  @NonNull
  public final TabLayout spendingCapTabs;

  /**
   * The parameters follow the same order as bind's lookups. Adding or removing a view means
   * changing bind's argument list and this list together.
   */
  private SpendCapSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 capsViewPager, @NonNull MaterialTextView headerSubtitle,
      @NonNull MaterialTextView headerTitle, @NonNull LoadingSpinnerView loadingSpinnerView,
      @NonNull AppCompatImageButton capsBackButton, @NonNull TabLayout spendingCapTabs) {
    this.rootView = rootView;
    this.capsViewPager = capsViewPager;
    this.headerTitle = headerTitle;
    this.loadingSpinnerView = loadingSpinnerView;
    this.capsBackButton = capsBackButton;
    this.spendingCapTabs = spendingCapTabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpendCapSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes root the layout's own ConstraintLayout rather than the parent.
    // Attaching, if requested, is done by hand below.
    View root = inflater.inflate(R.layout.spend_cap_fragment_spend_cap_summary, parent, false);
    // attachToParent true requires a non-null parent, since the view is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpendCapSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block, skipping the return, so the throw reports the id
    // held at that moment. That id is always the first missing view in this lookup order.
    missingId: {
      id = R.id.caps_view_pager;
      ViewPager2 capsViewPager = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (capsViewPager == null) {
        break missingId;
      }

      // header_subtitle must exist for bind to succeed. If it is absent, the pager lookup has
      // already passed and the message names header_subtitle.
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
      // The view under loading_spinner_view must be a LoadingSpinnerView or a subclass. Any other
      // type throws ClassCastException here rather than failing the null check.
      LoadingSpinnerView loadingSpinnerView = (LoadingSpinnerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinnerView == null) {
        break missingId;
      }

      id = R.id.spend_cap_back_button;
      AppCompatImageButton capsBackButton = (AppCompatImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (capsBackButton == null) {
        break missingId;
      }

      id = R.id.spending_cap_tabs;
      TabLayout spendingCapTabs = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (spendingCapTabs == null) {
        break missingId;
      }

      // The root is cast only after all six lookups pass. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new SpendCapSummaryBinding((ConstraintLayout) rootView, capsViewPager,
          headerSubtitle, headerTitle, loadingSpinnerView, capsBackButton, spendingCapTabs);
    }
    // The int id is resolved to its package:type/entry resource name, so the message names the
    // missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
