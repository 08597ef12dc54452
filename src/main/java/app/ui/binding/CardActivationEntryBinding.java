/*
 * Holds typed references to the views of the card activation entry fragment layout. inflate
 * expands that layout without attaching it, optionally adds it to the given parent, then hands the
 * root to bind, which looks up each required child by id in a fixed order. The first missing child
 * stops the search and bind throws a NullPointerException naming that id; otherwise it returns a
 * binding holding the loading animation, the card number field and that field's layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fd.accessplusecs.aqua.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class CardActivationEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animLoadingCardActivation;

  @NonNull
  public final TextInputEditText edCardActivationEnterCardNumber;

  @NonNull
  public final TextInputLayout edCardActivationEnterCardNumberLayout;

  private CardActivationEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animLoadingCardActivation,
      @NonNull TextInputEditText edCardActivationEnterCardNumber,
      @NonNull TextInputLayout edCardActivationEnterCardNumberLayout,
      @NonNull ConstraintLayout root, @NonNull TextView tvCardActivationEntryBody,
      @NonNull TextView tvCardActivationEntryTitle) {
    this.rootView = rootView;
    this.animLoadingCardActivation = animLoadingCardActivation;
    this.edCardActivationEnterCardNumber = edCardActivationEnterCardNumber;
    this.edCardActivationEnterCardNumberLayout = edCardActivationEnterCardNumberLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardActivationEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for inflation, with attachToRoot false, and attaching is left to
    // addView below; when attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.fragment_card_activation_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardActivationEntryBinding bind(@NonNull View rootView) {
    // Leaves missingId with id set to the first view that was not found.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported: if both the animation and the
      // title are absent, only the animation's id appears in the exception.
      id = R.id.anim_loading_card_activation;
      LottieAnimationView animLoadingCardActivation = ViewBindings.findChildViewById(rootView, id);
      if (animLoadingCardActivation == null) {
        break missingId;
      }

      id = R.id.ed_card_activation_enter_card_number;
      TextInputEditText edCardActivationEnterCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (edCardActivationEnterCardNumber == null) {
        break missingId;
      }

      id = R.id.ed_card_activation_enter_card_number_layout;
      TextInputLayout edCardActivationEnterCardNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (edCardActivationEnterCardNumberLayout == null) {
        break missingId;
      }

      // The root is cast here, before the body and title lookups, so a root that is not a
      // ConstraintLayout fails with ClassCastException even when later views are missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_card_activation_entry_body;
      TextView tvCardActivationEntryBody = ViewBindings.findChildViewById(rootView, id);
      if (tvCardActivationEntryBody == null) {
        break missingId;
      }

      id = R.id.tv_card_activation_entry_title;
      TextView tvCardActivationEntryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardActivationEntryTitle == null) {
        break missingId;
      }

      // The body and title text views must exist for bind to succeed, but they are passed to the
      // constructor only and not kept as fields.
      return new CardActivationEntryBinding((ConstraintLayout) rootView, animLoadingCardActivation,
          edCardActivationEnterCardNumber, edCardActivationEnterCardNumberLayout, root,
          tvCardActivationEntryBody, tvCardActivationEntryTitle);
    }
    // getResourceName returns the full name in package:type/entry form, for example ending in
    // id/tv_card_activation_entry_title when the title was the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
