/*
 * Wraps the wallet-load interstitial layout in typed view references. inflate creates the layout
 * and passes its root to bind. bind looks up every required child by id, stops at the first one
 * that is missing and reports it, and otherwise builds the binding through the private
 * constructor. Callers get two panels (addCardLayout and addedCardLayout), the nested add-to-pay
 * button binding, a done button, a skip text, two body texts and a spinner, and getRoot returns
 * the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;

import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary;
import gpay.AddToGpayButtonBinding;

public final class ActivityWalletLoadInterstitialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addCardLayout;

  @NonNull
  public final AddToGpayButtonBinding addToGpayButton;

  @NonNull
  public final ConstraintLayout addedCardLayout;

  @NonNull
  public final ButtonPrimary doneButton;

  @NonNull
  public final TextView skipButton;

  @NonNull
  public final TextView cardBodyText;

  @NonNull
  public final TextView addedCardBodyText;

  @NonNull
  public final ProgressBar spinner;

  /**
   * Takes one argument per view that bind looks up, in the same order. Only the root, panels,
   * buttons, body texts and spinner are kept in fields, and tagAddCardBody and tagAddedCardBody
   * are exposed under the names cardBodyText and addedCardBodyText.
   */
  private ActivityWalletLoadInterstitialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addCardLayout, @NonNull AddToGpayButtonBinding addToGpayButton,
      @NonNull ConstraintLayout addedCardLayout, @NonNull ButtonPrimary doneButton,
      @NonNull TextView skipButton, @NonNull View dividerCA, @NonNull ImageView iconContactless,
      @NonNull ImageView iconGpay, @NonNull ImageView iconGpayTwo, @NonNull ImageView imageLogo,
      @NonNull TextView tagAddCardBody, @NonNull TextView tagAddCardHeader,
      @NonNull TextView tagAddedCardBody, @NonNull TextView tagAddedCardHeader,
      @NonNull ProgressBar spinner) {
    this.rootView = rootView;
    this.addCardLayout = addCardLayout;
    this.addToGpayButton = addToGpayButton;
    this.addedCardLayout = addedCardLayout;
    this.doneButton = doneButton;
    this.skipButton = skipButton;
    this.cardBodyText = tagAddCardBody;
    this.addedCardBodyText = tagAddedCardBody;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletLoadInterstitialBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the layout is inflated without layout
    // params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletLoadInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // needs. When attachToParent is true, parent must not be null, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_wallet_load_interstitial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletLoadInterstitialBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path. id is assigned
    // before every lookup, so after a break it holds the id of the first view not found.
    missingId: {
      id = R.id.add_card_layout;
      // Each lookup searches below rootView, and a null result means the layout has no view with
      // that id.
      ConstraintLayout addCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (addCardLayout == null) {
        break missingId;
      }

      id = R.id.add_to_gpay_button;
      View addToGpayButton = ViewBindings.findChildViewById(rootView, id);
      if (addToGpayButton == null) {
        break missingId;
      }
      // The included add-to-pay layout is found as a plain View and wrapped in its own binding, so
      // its inner views are reached through addToGpayButton.
      AddToGpayButtonBinding binding_addToGpayButton = AddToGpayButtonBinding.bind(addToGpayButton);

      id = R.id.added_card_layout;
      ConstraintLayout addedCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (addedCardLayout == null) {
        break missingId;
      }

      id = R.id.btn_interstitial_done;
      ButtonPrimary doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.button_skip_for_now;
      TextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.dividerCA;
      View dividerCA = ViewBindings.findChildViewById(rootView, id);
      if (dividerCA == null) {
        break missingId;
      }

      id = R.id.icon_contactless;
      ImageView iconContactless = ViewBindings.findChildViewById(rootView, id);
      if (iconContactless == null) {
        break missingId;
      }

      id = R.id.icon_gpay;
      ImageView iconGpay = ViewBindings.findChildViewById(rootView, id);
      if (iconGpay == null) {
        break missingId;
      }

      id = R.id.icon_gpay_two;
      ImageView iconGpayTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconGpayTwo == null) {
        break missingId;
      }

      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.tag_add_card_body;
      TextView tagAddCardBody = ViewBindings.findChildViewById(rootView, id);
      if (tagAddCardBody == null) {
        break missingId;
      }

      id = R.id.tag_add_card_header;
      TextView tagAddCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (tagAddCardHeader == null) {
        break missingId;
      }

      id = R.id.tag_added_card_body;
      TextView tagAddedCardBody = ViewBindings.findChildViewById(rootView, id);
      if (tagAddedCardBody == null) {
        break missingId;
      }

      id = R.id.tag_added_card_header;
      TextView tagAddedCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (tagAddedCardHeader == null) {
        break missingId;
      }

      id = R.id.wl_interstitial_gpay_spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast requires the inflated root to be
      // a ConstraintLayout, otherwise a ClassCastException is thrown.
      return new ActivityWalletLoadInterstitialBinding((ConstraintLayout) rootView, addCardLayout,
          binding_addToGpayButton, addedCardLayout, doneButton, skipButton, dividerCA,
          iconContactless, iconGpay, iconGpayTwo, imageLogo, tagAddCardBody, tagAddCardHeader,
          tagAddedCardBody, tagAddedCardHeader, spinner);
    }
    // getResourceName turns the numeric id into its package:type/entry name. If only icon_gpay_two
    // were absent, the message would end with id/icon_gpay_two instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
