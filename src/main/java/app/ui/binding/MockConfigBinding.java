/*
 * Binds a configuration screen whose root is a ConstraintLayout holding a MaterialButton, seven
 * SwitchCompat toggles, a nested ConstraintLayout, a FrameLayout and two MaterialTextViews. There
 * is no inflate method, so callers inflate the layout themselves and pass its root to bind. bind
 * looks up twelve child views in a fixed order and builds the holder, or throws
 * NullPointerException naming the first one missing. The holder gives callers the button, the
 * toggles, the containers and the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class MockConfigBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonMockConfigGoBack;

  @NonNull
  public final SwitchCompat enableDevToggles;

  @NonNull
  public final ConstraintLayout featureSwitches;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final SwitchCompat switchFeatureEnableCookies;

  @NonNull
  public final SwitchCompat switchFeatureNativePayments;

  @NonNull
  public final SwitchCompat switchFeaturePsd2AuthSpend;

  @NonNull
  public final SwitchCompat switchFeatureShowTrustedRetailers;

  @NonNull
  public final SwitchCompat switchOptionalLogging;

  @NonNull
  public final SwitchCompat switchSkipAddToGoogleWallet;

  /**
   * This is the same view object as rootView. bind fills it from the root itself, with no id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The parameter order must match bind's argument list exactly. Several parameters share the
   * SwitchCompat type, so the compiler cannot catch two of them being swapped.
   */
  private MockConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonMockConfigGoBack, @NonNull SwitchCompat enableDevToggles,
      @NonNull ConstraintLayout featureSwitches, @NonNull FrameLayout fragmentContainer,
      @NonNull MaterialTextView masterToggleWarning,
      @NonNull SwitchCompat switchFeatureEnableCookies,
      @NonNull SwitchCompat switchFeatureNativePayments,
      @NonNull SwitchCompat switchFeaturePsd2AuthSpend,
      @NonNull SwitchCompat switchFeatureShowTrustedRetailers,
      @NonNull SwitchCompat switchOptionalLogging,
      @NonNull SwitchCompat switchSkipAddToGoogleWallet,
      @NonNull ConstraintLayout rootLayout, @NonNull MaterialTextView textAdjustConfig) {
    this.rootView = rootView;
    this.buttonMockConfigGoBack = buttonMockConfigGoBack;
    this.enableDevToggles = enableDevToggles;
    this.featureSwitches = featureSwitches;
    this.fragmentContainer = fragmentContainer;
    this.switchFeatureEnableCookies = switchFeatureEnableCookies;
    this.switchFeatureNativePayments = switchFeatureNativePayments;
    this.switchFeaturePsd2AuthSpend = switchFeaturePsd2AuthSpend;
    this.switchFeatureShowTrustedRetailers = switchFeatureShowTrustedRetailers;
    this.switchOptionalLogging = switchOptionalLogging;
    this.switchSkipAddToGoogleWallet = switchSkipAddToGoogleWallet;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MockConfigBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break out of this block skips the return and reaches the throw, with id set to the first
    // id whose lookup found nothing. Later ids in the sequence are never checked.
    missingId: {
      id = R.id.button_mock_config_go_back;
      MaterialButton buttonMockConfigGoBack = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonMockConfigGoBack == null) {
        break missingId;
      }

      id = R.id.enable_dev_toggles;
      // If the view under enable_dev_toggles is not a SwitchCompat, this line throws
      // ClassCastException, not the NullPointerException below. The same holds for each switch
      // cast that follows.
      SwitchCompat enableDevToggles = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (enableDevToggles == null) {
        break missingId;
      }

      id = R.id.feature_switches;
      ConstraintLayout featureSwitches = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (featureSwitches == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // master_toggle_warning must exist for bind to succeed. If it is absent, id holds its id
      // when the block is left, and the exception names it.
      id = R.id.master_toggle_warning;
      MaterialTextView masterToggleWarning = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (masterToggleWarning == null) {
        break missingId;
      }

      id = R.id.switch_feature_enable_cookies;
      SwitchCompat switchFeatureEnableCookies = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (switchFeatureEnableCookies == null) {
        break missingId;
      }

      id = R.id.switch_feature_native_payments;
      SwitchCompat switchFeatureNativePayments = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (switchFeatureNativePayments == null) {
        break missingId;
      }

      id = R.id.switch_feature_psd2_auth_spend;
      SwitchCompat switchFeaturePsd2AuthSpend = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (switchFeaturePsd2AuthSpend == null) {
        break missingId;
      }

      id = R.id.switch_feature_show_trusted_retailers;
      SwitchCompat switchFeatureShowTrustedRetailers = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (switchFeatureShowTrustedRetailers == null) {
        break missingId;
      }

      id = R.id.switch_optional_logging;
      SwitchCompat switchOptionalLogging = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (switchOptionalLogging == null) {
        break missingId;
      }

      // If every lookup above passes but switch_skip_add_to_google_wallet is missing, the message
      // names that id, and text_adjust_config is never looked up.
      id = R.id.switch_skip_add_to_google_wallet;
      SwitchCompat switchSkipAddToGoogleWallet = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (switchSkipAddToGoogleWallet == null) {
        break missingId;
      }

      // The root doubles as rootLayout, so this needs no lookup or null check. If the root is not
      // a ConstraintLayout, this cast throws ClassCastException before text_adjust_config is
      // looked up.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.text_adjust_config;
      MaterialTextView textAdjustConfig = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textAdjustConfig == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView for getRoot and once as rootLayout. Both fields
      // refer to one view.
      return new MockConfigBinding((ConstraintLayout) rootView, buttonMockConfigGoBack,
          enableDevToggles, featureSwitches, fragmentContainer, masterToggleWarning,
          switchFeatureEnableCookies, switchFeatureNativePayments, switchFeaturePsd2AuthSpend,
          switchFeatureShowTrustedRetailers, switchOptionalLogging, switchSkipAddToGoogleWallet,
          rootLayout, textAdjustConfig);
    }
    // The int id is turned into its package:type/entry resource name for the message. This works
    // because the view that failed the lookup still has resources to resolve it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
