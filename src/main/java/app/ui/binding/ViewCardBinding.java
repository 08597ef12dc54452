/*
 * Binds the fragment_view_card layout, rooted at a FrameLayout, to typed references. These cover
 * the card details view, a loading spinner, a set of menu buttons, section headings, a biometrics
 * switch with its separator, and back, log-out and AddToGooglePayButtonWhite buttons. inflate
 * creates the layout and hands the root to bind. bind runs twenty-three id lookups in a fixed
 * order and returns an instance only when all of them succeed. A failed lookup breaks out with id
 * still set, and the error names that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import uk.co.alviro.creditcard.feature_acquisition.custom_views.LoadingSpinnerView;
import uk.co.alviro.creditcard.gpay.ui.AddToGooglePayButtonWhite;
import uk.co.alviro.creditcard.ui.orion.view_card.CardDetailsView;
import uk.co.alviro.creditcard.ui.widgets.buttons.MenuItemButtonSingleLineNoIcon;

public final class ViewCardBinding implements ViewBinding {
  /**
   * This field is private; callers reach the FrameLayout root only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AddToGooglePayButtonWhite addToGpayButton;

  @NonNull
  public final AppCompatImageButton backButton;

  /**
   * Typed as plain View, so the separator may be any view class in the layout, and only View
   * methods are available on it.
   */
  @NonNull
  public final View biometricsSeparator;

  @NonNull
  public final SwitchMaterial biometricsStatusSwitch;

  @NonNull
  public final MaterialButton buttonLogOut;

  @NonNull
  public final CardDetailsView creditCardView;

  @NonNull
  public final LoadingSpinnerView loadingSpinnerView;

  /**
   * The eleven menu button fields share one type, so the compiler cannot catch two of them being
   * swapped. Each one must match the id it is looked up by in bind.
   */
  @NonNull
  public final MenuItemButtonSingleLineNoIcon menuButtonAlertsAndNotifications;

  @NonNull
  public final MenuItemButtonSingleLineNoIcon menuButtonCreditLimitPrefs;

  @NonNull
  public final MenuItemButtonSingleLineNoIcon menuButtonDevEnvironment;

  @NonNull
  public final MenuItemButtonSingleLineNoIcon menuButtonManageDirectDebit;

  @NonNull
  public final MenuItemButtonSingleLineNoIcon menuButtonMarketingPrefs;

  @NonNull
  public final MenuItemButtonSingleLineNoIcon menuButtonPasscode;

  @NonNull
  public final MenuItemButtonSingleLineNoIcon menuButtonPersonalDetails;

  @NonNull
  public final MenuItemButtonSingleLineNoIcon menuButtonSpendCaps;

  @NonNull
  public final MenuItemButtonSingleLineNoIcon menuButtonStatements;

  @NonNull
  public final MenuItemButtonSingleLineNoIcon menuButtonThirdPartyPermissions;

  @NonNull
  public final MenuItemButtonSingleLineNoIcon menuButtonTrustedRetailers;

  @NonNull
  public final TextView textAccountDetails;

  @NonNull
  public final TextView textAccountSettings;

  @NonNull
  public final TextView textPayments;

  @NonNull
  public final TextView textSecurityAndPrivacySettings;

  /**
   * The parameters are positional and many share a type, so the argument order in bind's return
   * statement must follow this list exactly.
   */
  private ViewCardBinding(@NonNull FrameLayout rootView,
      @NonNull AddToGooglePayButtonWhite addToGpayButton, @NonNull AppCompatImageButton backButton,
      @NonNull View biometricsSeparator, @NonNull SwitchMaterial biometricsStatusSwitch,
      @NonNull MaterialButton buttonLogOut, @NonNull CardDetailsView creditCardView,
      @NonNull LoadingSpinnerView loadingSpinnerView,
      @NonNull MenuItemButtonSingleLineNoIcon menuButtonAlertsAndNotifications,
      @NonNull MenuItemButtonSingleLineNoIcon menuButtonCreditLimitPrefs,
      @NonNull MenuItemButtonSingleLineNoIcon menuButtonDevEnvironment,
      @NonNull MenuItemButtonSingleLineNoIcon menuButtonManageDirectDebit,
      @NonNull MenuItemButtonSingleLineNoIcon menuButtonMarketingPrefs,
      @NonNull MenuItemButtonSingleLineNoIcon menuButtonPasscode,
      @NonNull MenuItemButtonSingleLineNoIcon menuButtonPersonalDetails,
      @NonNull MenuItemButtonSingleLineNoIcon menuButtonSpendCaps,
      @NonNull MenuItemButtonSingleLineNoIcon menuButtonStatements,
      @NonNull MenuItemButtonSingleLineNoIcon menuButtonThirdPartyPermissions,
      @NonNull MenuItemButtonSingleLineNoIcon menuButtonTrustedRetailers,
      @NonNull View tagMyAccountUpperContent, @NonNull TextView textAccountDetails,
      @NonNull TextView textAccountSettings, @NonNull TextView textPayments,
      @NonNull TextView textSecurityAndPrivacySettings) {
    this.rootView = rootView;
    this.addToGpayButton = addToGpayButton;
    this.backButton = backButton;
    this.biometricsSeparator = biometricsSeparator;
    this.biometricsStatusSwitch = biometricsStatusSwitch;
    this.buttonLogOut = buttonLogOut;
    this.creditCardView = creditCardView;
    this.loadingSpinnerView = loadingSpinnerView;
    this.menuButtonAlertsAndNotifications = menuButtonAlertsAndNotifications;
    this.menuButtonCreditLimitPrefs = menuButtonCreditLimitPrefs;
    this.menuButtonDevEnvironment = menuButtonDevEnvironment;
    this.menuButtonManageDirectDebit = menuButtonManageDirectDebit;
    this.menuButtonMarketingPrefs = menuButtonMarketingPrefs;
    this.menuButtonPasscode = menuButtonPasscode;
    this.menuButtonPersonalDetails = menuButtonPersonalDetails;
    this.menuButtonSpendCaps = menuButtonSpendCaps;
    this.menuButtonStatements = menuButtonStatements;
    this.menuButtonThirdPartyPermissions = menuButtonThirdPartyPermissions;
    this.menuButtonTrustedRetailers = menuButtonTrustedRetailers;
    this.textAccountDetails = textAccountDetails;
    this.textAccountSettings = textAccountSettings;
    this.textPayments = textPayments;
    this.textSecurityAndPrivacySettings = textSecurityAndPrivacySettings;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates fragment_view_card. The inflater gets false because attaching is handled by the
    // addView below, so parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_view_card, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so its value at a break is the first id, in this
    // order, that was not found.
    int id;
    missingId: {
      id = R.id.add_to_gpay_button;
      // For example, if both back_button and menu_button_statements are absent, the error names
      // back_button because it is checked first.
      AddToGooglePayButtonWhite addToGpayButton = ViewBindings.findChildViewById(rootView, id);
      if (addToGpayButton == null) {
        break missingId;
      }

      id = R.id.back_button;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.biometrics_separator;
      // A plain View lookup accepts any view class with this id. The typed lookups around it fail
      // with ClassCastException on a type mismatch.
      View biometricsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (biometricsSeparator == null) {
        break missingId;
      }

      id = R.id.biometrics_status_switch;
      // The switch is required: a layout without biometrics_status_switch makes bind throw rather
      // than leave the field null.
      SwitchMaterial biometricsStatusSwitch = ViewBindings.findChildViewById(rootView, id);
      if (biometricsStatusSwitch == null) {
        break missingId;
      }

      id = R.id.button_log_out;
      // If button_log_out is some class other than MaterialButton, the assignment fails with
      // ClassCastException.
      MaterialButton buttonLogOut = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogOut == null) {
        break missingId;
      }

      id = R.id.credit_card_view;
      // credit_card_view must be a CardDetailsView, because the generic lookup's result is cast on
      // assignment.
      CardDetailsView creditCardView = ViewBindings.findChildViewById(rootView, id);
      if (creditCardView == null) {
        break missingId;
      }

      id = R.id.loading_spinner_view;
      // loading_spinner_view is required whatever its visibility, because it must be in the tree
      // for the lookup to find it.
      LoadingSpinnerView loadingSpinnerView = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinnerView == null) {
        break missingId;
      }

      id = R.id.menu_button_alerts_and_notifications;
      // From here on, each menu_button_* id must be a MenuItemButtonSingleLineNoIcon; eleven such
      // lookups follow one after another.
      MenuItemButtonSingleLineNoIcon menuButtonAlertsAndNotifications = ViewBindings.findChildViewById(rootView, id);
      if (menuButtonAlertsAndNotifications == null) {
        break missingId;
      }

      id = R.id.menu_button_credit_limit_prefs;
      MenuItemButtonSingleLineNoIcon menuButtonCreditLimitPrefs = ViewBindings.findChildViewById(rootView, id);
      if (menuButtonCreditLimitPrefs == null) {
        break missingId;
      }

      id = R.id.menu_button_dev_environment;
      // menu_button_dev_environment is required like every other id here, so every layout variant
      // bound through this class must contain it.
      MenuItemButtonSingleLineNoIcon menuButtonDevEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (menuButtonDevEnvironment == null) {
        break missingId;
      }

      id = R.id.menu_button_manage_direct_debit;
      MenuItemButtonSingleLineNoIcon menuButtonManageDirectDebit = ViewBindings.findChildViewById(rootView, id);
      if (menuButtonManageDirectDebit == null) {
        break missingId;
      }

      id = R.id.menu_button_marketing_prefs;
      MenuItemButtonSingleLineNoIcon menuButtonMarketingPrefs = ViewBindings.findChildViewById(rootView, id);
      if (menuButtonMarketingPrefs == null) {
        break missingId;
      }

      id = R.id.menu_button_passcode;
      MenuItemButtonSingleLineNoIcon menuButtonPasscode = ViewBindings.findChildViewById(rootView, id);
      if (menuButtonPasscode == null) {
        break missingId;
      }

      id = R.id.menu_button_personal_details;
      MenuItemButtonSingleLineNoIcon menuButtonPersonalDetails = ViewBindings.findChildViewById(rootView, id);
      if (menuButtonPersonalDetails == null) {
        break missingId;
      }

      id = R.id.menu_button_spend_caps;
      MenuItemButtonSingleLineNoIcon menuButtonSpendCaps = ViewBindings.findChildViewById(rootView, id);
      if (menuButtonSpendCaps == null) {
        break missingId;
      }

      id = R.id.menu_button_statements;
      MenuItemButtonSingleLineNoIcon menuButtonStatements = ViewBindings.findChildViewById(rootView, id);
      if (menuButtonStatements == null) {
        break missingId;
      }

      id = R.id.menu_button_third_party_permissions;
      MenuItemButtonSingleLineNoIcon menuButtonThirdPartyPermissions = ViewBindings.findChildViewById(rootView, id);
      if (menuButtonThirdPartyPermissions == null) {
        break missingId;
      }

      id = R.id.menu_button_trusted_retailers;
      MenuItemButtonSingleLineNoIcon menuButtonTrustedRetailers = ViewBindings.findChildViewById(rootView, id);
      if (menuButtonTrustedRetailers == null) {
        break missingId;
      }

      id = R.id.tag_my_account_upper_content;
      // tag_my_account_upper_content is looked up as a plain View and must exist, but no public
      // field exposes it.
      View tagMyAccountUpperContent = ViewBindings.findChildViewById(rootView, id);
      if (tagMyAccountUpperContent == null) {
        break missingId;
      }

      id = R.id.text_account_details;
      TextView textAccountDetails = ViewBindings.findChildViewById(rootView, id);
      if (textAccountDetails == null) {
        break missingId;
      }

      id = R.id.text_account_settings;
      TextView textAccountSettings = ViewBindings.findChildViewById(rootView, id);
      if (textAccountSettings == null) {
        break missingId;
      }

      id = R.id.text_payments;
      // The four section headings are plain TextViews and close the list of required views.
      TextView textPayments = ViewBindings.findChildViewById(rootView, id);
      if (textPayments == null) {
        break missingId;
      }

      id = R.id.text_security_and_privacy_settings;
      // This is the last lookup; if it passes, all twenty-three views were found.
      TextView textSecurityAndPrivacySettings = ViewBindings.findChildViewById(rootView, id);
      if (textSecurityAndPrivacySettings == null) {
        break missingId;
      }

      // The FrameLayout cast assumes the root type. The arguments follow the constructor's
      // parameter order, which matches the lookup order above.
      return new ViewCardBinding((FrameLayout) rootView, addToGpayButton, backButton,
          biometricsSeparator, biometricsStatusSwitch, buttonLogOut, creditCardView,
          loadingSpinnerView, menuButtonAlertsAndNotifications, menuButtonCreditLimitPrefs,
          menuButtonDevEnvironment, menuButtonManageDirectDebit, menuButtonMarketingPrefs,
          menuButtonPasscode, menuButtonPersonalDetails, menuButtonSpendCaps, menuButtonStatements,
          menuButtonThirdPartyPermissions, menuButtonTrustedRetailers, tagMyAccountUpperContent,
          textAccountDetails, textAccountSettings, textPayments, textSecurityAndPrivacySettings);
    }
    // getResourceName turns the numeric id into its full resource name. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, so it points at the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
