/*
 * Binds a ConstraintLayout-rooted screen that combines four buttons, a loading area with a spinner
 * and tracker, scrolling text content and a WebView. The view comes from R.layout.loading_web or
 * from an existing view. bind checks eighteen child IDs in a fixed order and throws a
 * NullPointerException with the resource name of the first one missing; only a full set reaches
 * the constructor. The constructor stores eleven of those views in public fields, several under
 * names that differ from their layout IDs, so that, for example, the view under R.id.firstButton
 * is reached as acceptButton.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fd.accessplusecs.aqua.R;
import uk.co.alviro.creditcard.feature_acquisition.custom_views.IDCheckTracker;
import uk.co.alviro.creditcard.feature_acquisition.custom_views.LoadingSpinnerView;

public final class LoadingWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton acceptButton;

  /**
   * Found under R.id.secondButton.
   */
  @NonNull
  public final MaterialButton buttonTapToEsign;

  /**
   * Found under R.id.thirdButton.
   */
  @NonNull
  public final MaterialButton downloadButton;

  /**
   * Found under R.id.fourthButton.
   */
  @NonNull
  public final MaterialButton scrollToSignButton;

  @NonNull
  public final LoadingSpinnerView spinner;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View divider;

  /**
   * Found under R.id.firstTextView.
   */
  @NonNull
  public final MaterialTextView tagCreditAgreementHeader;

  /**
   * Found under R.id.secondTextView; textView2, looked up between the two, is not stored.
   */
  @NonNull
  public final MaterialTextView tagCcaSignatureBox;

  /**
   * Found under R.id.thirdTextView.
   */
  @NonNull
  public final MaterialTextView scrollToSignText;

  @NonNull
  public final WebView webView;

  /**
   * Takes every view bind found plus the root a second time as layoutLoadingWebBinding;
   * loadingLayout, idCheckTracker, contentLayout, textView2, textView3, textView4, that second
   * root reference and divider2 are not kept.
   */
  private LoadingWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton,
      @NonNull MaterialButton thirdButton, @NonNull MaterialButton fourthButton,
      @NonNull ConstraintLayout loadingLayout, @NonNull IDCheckTracker idCheckTracker,
      @NonNull LoadingSpinnerView spinner, @NonNull ScrollView scrollView,
      @NonNull ConstraintLayout contentLayout, @NonNull View divider,
      @NonNull MaterialTextView firstTextView, @NonNull MaterialTextView textView2,
      @NonNull MaterialTextView secondTextView, @NonNull MaterialTextView textView3,
      @NonNull MaterialTextView textView4, @NonNull MaterialTextView thirdTextView,
      @NonNull ConstraintLayout layoutLoadingWebBinding, @NonNull WebView webView,
      @NonNull View divider2) {
    this.rootView = rootView;
    this.acceptButton = firstButton;
    this.buttonTapToEsign = secondButton;
    this.downloadButton = thirdButton;
    this.scrollToSignButton = fourthButton;
    this.spinner = spinner;
    this.scrollView = scrollView;
    this.divider = divider;
    this.tagCreditAgreementHeader = firstTextView;
    this.tagCcaSignatureBox = secondTextView;
    this.scrollToSignText = thirdTextView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that parent only supplies layout parameters; attachment happens below
    // when asked, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.loading_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Fails with the missing-view exception if the inflated layout lacks any of the required IDs.
    return bind(root);
  }

  @NonNull
  public static LoadingWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so when several IDs are missing the message names the earliest one in
      // this sequence.
      id = R.id.firstButton;
      MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.secondButton;
      MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.thirdButton;
      MaterialButton thirdButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.fourthButton;
      MaterialButton fourthButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      ConstraintLayout loadingLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.idCheckTracker;
      IDCheckTracker idCheckTracker = (IDCheckTracker) ViewBindings.findChildViewById(rootView, id);
      if (idCheckTracker == null) {
        break missingId;
      }

      id = R.id.spinner;
      // The view must be a LoadingSpinnerView; another class under R.id.spinner throws
      // ClassCastException rather than the missing-view error.
      LoadingSpinnerView spinner = (LoadingSpinnerView) ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.firstTextView;
      MaterialTextView firstTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.textView2;
      MaterialTextView textView2 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.secondTextView;
      MaterialTextView secondTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.textView3;
      MaterialTextView textView3 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      MaterialTextView textView4 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.thirdTextView;
      MaterialTextView thirdTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      // A cast of the root, not a search; with a root that is not a ConstraintLayout,
      // ClassCastException is thrown here, after all the lookups above have passed.
      ConstraintLayout layoutLoadingWebBinding = (ConstraintLayout) rootView;

      id = R.id.webView;
      // Looked up after the root cast, so a missing webView is reported only when the root is a
      // ConstraintLayout.
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      return new LoadingWebBinding(((ConstraintLayout) rootView), firstButton, secondButton,
          thirdButton, fourthButton, loadingLayout, idCheckTracker, spinner, scrollView,
          contentLayout, divider, firstTextView, textView2, secondTextView, textView3, textView4,
          thirdTextView, layoutLoadingWebBinding, webView, divider2);
    }
    // id holds the ID that was being looked up when the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
