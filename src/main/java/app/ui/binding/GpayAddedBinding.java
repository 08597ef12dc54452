/*
 * Typed view holder for the fragment_added_to_gpay layout, a ScrollView root whose content
 * includes a continue button, two images, three text views and three ConstraintLayout sections.
 * bind requires eight child ids plus the root and throws on the first missing id, while the holder
 * keeps only the root, the continue button and the account-created text view as fields. inflate
 * inflates the layout detached, attaches it on request and then delegates to bind.
 */
package app.ui.binding;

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
import com.google.android.material.button.MaterialButton;

public final class GpayAddedBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final TextView accountCreatedTag;

  /**
   * Of the eleven arguments only three are stored; the logo, tick image, layout sections and other
   * text views are checked for by bind but must be looked up through getRoot() if needed later.
   */
  private GpayAddedBinding(@NonNull ScrollView rootView, @NonNull MaterialButton continueButton,
      @NonNull ScrollView root, @NonNull ImageView gpayLogo, @NonNull ImageView roundTick,
      @NonNull ConstraintLayout lowerButtonContent, @NonNull ConstraintLayout lowerLightContent,
      @NonNull TextView useGpayWherever, @NonNull TextView accountCreatedTag,
      @NonNull TextView textYouAreAllSet, @NonNull ConstraintLayout upperDarkContent) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.accountCreatedTag = accountCreatedTag;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GpayAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the ScrollView root; it is added to
    // parent only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_added_to_gpay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GpayAddedBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break out of this block leaves id pointing at
    // the first view the layout lacks.
    missingId: {
      id = R.id.button_added_continue;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so it cannot cause a missing-id failure; a root
      // of another type fails here with a ClassCastException.
      ScrollView root = (ScrollView) rootView;

      id = R.id.image_gpay_logo;
      ImageView gpayLogo = ViewBindings.findChildViewById(rootView, id);
      if (gpayLogo == null) {
        break missingId;
      }

      id = R.id.image_round_tick;
      ImageView roundTick = ViewBindings.findChildViewById(rootView, id);
      if (roundTick == null) {
        break missingId;
      }

      id = R.id.lower_button_content;
      ConstraintLayout lowerButtonContent = ViewBindings.findChildViewById(rootView, id);
      if (lowerButtonContent == null) {
        break missingId;
      }

      id = R.id.lower_light_content;
      ConstraintLayout lowerLightContent = ViewBindings.findChildViewById(rootView, id);
      if (lowerLightContent == null) {
        break missingId;
      }

      id = R.id.tag_use_gpay_wherever;
      TextView useGpayWherever = ViewBindings.findChildViewById(rootView, id);
      if (useGpayWherever == null) {
        break missingId;
      }

      // The view with id tag_you_created_a_bip_account is exposed under the field name
      // accountCreatedTag.
      id = R.id.tag_you_created_a_bip_account;
      TextView accountCreatedTag = ViewBindings.findChildViewById(rootView, id);
      if (accountCreatedTag == null) {
        break missingId;
      }

      id = R.id.text_you_are_all_set;
      TextView textYouAreAllSet = ViewBindings.findChildViewById(rootView, id);
      if (textYouAreAllSet == null) {
        break missingId;
      }

      id = R.id.upper_dark_content;
      ConstraintLayout upperDarkContent = ViewBindings.findChildViewById(rootView, id);
      if (upperDarkContent == null) {
        break missingId;
      }

      // Reached only after all eight child lookups succeed, so every argument is non-null as the
      // constructor's annotations require.
      return new GpayAddedBinding((ScrollView) rootView, continueButton, root, gpayLogo, roundTick,
          lowerButtonContent, lowerLightContent, useGpayWherever, accountCreatedTag,
          textYouAreAllSet, upperDarkContent);
    }
    // If, for example, upper_dark_content is absent, id still holds that id here and the exception
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
