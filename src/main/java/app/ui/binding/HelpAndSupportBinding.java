/*
 * Looks up the views of the help and support screen by id and keeps those exposed as fields, for a
 * caller that either inflates the layout here or already has its root. inflate builds the view
 * tree and passes its root to bind. bind finds each required child in a fixed order and, at the
 * first one that is absent, stops and throws with that id's resource name. The constructor is
 * private, so inflate or bind is the only way to get an instance, and getRoot returns the
 * FrameLayout it was bound to.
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
import com.google.android.material.textview.MaterialTextView;

import uk.co.alviro.creditcard.feature_acquisition.custom_views.LoadingSpinnerView;
import uk.co.alviro.creditcard.ui.widgets.buttons.MenuItemButtonSingleLineNoIcon;

public final class HelpAndSupportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final MenuItemButtonSingleLineNoIcon aboutBipButton;

  @NonNull
  public final MenuItemButtonSingleLineNoIcon accessibilityPolicyButton;

  @NonNull
  public final MenuItemButtonSingleLineNoIcon complainButton;

  @NonNull
  public final MenuItemButtonSingleLineNoIcon cookiesButton;

  @NonNull
  public final MenuItemButtonSingleLineNoIcon faqButton;

  @NonNull
  public final MenuItemButtonSingleLineNoIcon inboxButton;

  @NonNull
  public final MenuItemButtonSingleLineNoIcon privacyButton;

  @NonNull
  public final MenuItemButtonSingleLineNoIcon termsButton;

  @NonNull
  public final MenuItemButtonSingleLineNoIcon tipsButton;

  @NonNull
  public final MenuItemButtonSingleLineNoIcon webchatButton;

  @NonNull
  public final TextView supportText;

  @NonNull
  public final TextView termsAndPoliciesText;

  private HelpAndSupportBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageButton backButton, @NonNull LoadingSpinnerView loadingSpinnerView,
      @NonNull MenuItemButtonSingleLineNoIcon aboutBipButton,
      @NonNull MenuItemButtonSingleLineNoIcon accessibilityPolicyButton,
      @NonNull MenuItemButtonSingleLineNoIcon complainButton,
      @NonNull MenuItemButtonSingleLineNoIcon cookiesButton,
      @NonNull MenuItemButtonSingleLineNoIcon faqButton,
      @NonNull MenuItemButtonSingleLineNoIcon inboxButton,
      @NonNull MenuItemButtonSingleLineNoIcon privacyButton,
      @NonNull MenuItemButtonSingleLineNoIcon termsButton,
      @NonNull MenuItemButtonSingleLineNoIcon tipsButton,
      @NonNull MenuItemButtonSingleLineNoIcon webchatButton,
      @NonNull View tagMyAccountUpperContent, @NonNull TextView supportText,
      @NonNull TextView termsAndPoliciesText, @NonNull MaterialTextView titleView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.aboutBipButton = aboutBipButton;
    this.accessibilityPolicyButton = accessibilityPolicyButton;
    this.complainButton = complainButton;
    this.cookiesButton = cookiesButton;
    this.faqButton = faqButton;
    this.inboxButton = inboxButton;
    this.privacyButton = privacyButton;
    this.termsButton = termsButton;
    this.tipsButton = tipsButton;
    this.webchatButton = webchatButton;
    this.supportText = supportText;
    this.termsAndPoliciesText = termsAndPoliciesText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpAndSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout parameters from it;
    // attaching is then done by hand. With attachToParent true, parent must not be null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_help_and_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind still checks every id, so a layout that lacks any required view fails here with an
    // exception and no partial binding is returned.
    return bind(root);
  }

  @NonNull
  public static HelpAndSupportBinding bind(@NonNull View rootView) {
    // id is written before each lookup, so when a lookup breaks out of missingId it still holds
    // the id of the view that was not found.
    int id;
    // The labeled block gives all 16 lookups a single exit: success returns from inside, and every
    // failure falls through to the throw below. Example: if menu_button_faq is absent, the lookups
    // through menu_button_cookies succeed, id stays at R.id.menu_button_faq, and the message ends
    // with that id's resource name.
    missingId: {
      id = R.id.back_button;
      // Searches the root's descendants; a null result means no view in this layout has the id.
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.loading_spinner_view;
      LoadingSpinnerView loadingSpinnerView = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinnerView == null) {
        break missingId;
      }

      id = R.id.menu_button_about_bip;
      MenuItemButtonSingleLineNoIcon aboutBipButton = ViewBindings.findChildViewById(rootView, id);
      if (aboutBipButton == null) {
        break missingId;
      }

      id = R.id.menu_button_accessibility_policy;
      MenuItemButtonSingleLineNoIcon accessibilityPolicyButton = ViewBindings.findChildViewById(rootView, id);
      if (accessibilityPolicyButton == null) {
        break missingId;
      }

      id = R.id.menu_button_complain;
      MenuItemButtonSingleLineNoIcon complainButton = ViewBindings.findChildViewById(rootView, id);
      if (complainButton == null) {
        break missingId;
      }

      id = R.id.menu_button_cookies;
      MenuItemButtonSingleLineNoIcon cookiesButton = ViewBindings.findChildViewById(rootView, id);
      if (cookiesButton == null) {
        break missingId;
      }

      id = R.id.menu_button_faq;
      MenuItemButtonSingleLineNoIcon faqButton = ViewBindings.findChildViewById(rootView, id);
      if (faqButton == null) {
        break missingId;
      }

      id = R.id.menu_button_inbox;
      MenuItemButtonSingleLineNoIcon inboxButton = ViewBindings.findChildViewById(rootView, id);
      if (inboxButton == null) {
        break missingId;
      }

      id = R.id.menu_button_privacy;
      MenuItemButtonSingleLineNoIcon privacyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyButton == null) {
        break missingId;
      }

      id = R.id.menu_button_terms;
      MenuItemButtonSingleLineNoIcon termsButton = ViewBindings.findChildViewById(rootView, id);
      if (termsButton == null) {
        break missingId;
      }

      id = R.id.menu_button_tips;
      MenuItemButtonSingleLineNoIcon tipsButton = ViewBindings.findChildViewById(rootView, id);
      if (tipsButton == null) {
        break missingId;
      }

      id = R.id.menu_button_webchat;
      MenuItemButtonSingleLineNoIcon webchatButton = ViewBindings.findChildViewById(rootView, id);
      if (webchatButton == null) {
        break missingId;
      }

      id = R.id.tag_my_account_upper_content;
      // Only presence is checked for this plain View, so a view of any type with this id satisfies
      // it.
      View tagMyAccountUpperContent = ViewBindings.findChildViewById(rootView, id);
      if (tagMyAccountUpperContent == null) {
        break missingId;
      }

      id = R.id.text_support;
      TextView supportText = ViewBindings.findChildViewById(rootView, id);
      if (supportText == null) {
        break missingId;
      }

      id = R.id.text_term_and_policies;
      TextView termsAndPoliciesText = ViewBindings.findChildViewById(rootView, id);
      if (termsAndPoliciesText == null) {
        break missingId;
      }

      id = R.id.title_view;
      MaterialTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; a root of any other type throws
      // ClassCastException here.
      return new HelpAndSupportBinding((FrameLayout) rootView, backButton, loadingSpinnerView,
          aboutBipButton, accessibilityPolicyButton, complainButton, cookiesButton, faqButton,
          inboxButton, privacyButton, termsButton, tipsButton, webchatButton,
          tagMyAccountUpperContent, supportText, termsAndPoliciesText, titleView);
    }
    // Reached only through a break, so id always holds the id that was looked up last;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
